/*
 * Generic server reply envelope: a status code, a message and a typed data payload.
 */
package com.pelvotix.app.bean;

/**
 * 服务器应答，code 200 为成功
 */
public class BaseData<T> {
    public int code;
    public String msg;
    public T data;
}
