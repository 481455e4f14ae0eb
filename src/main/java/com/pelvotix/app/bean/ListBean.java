/*
 * Wraps a list that the server sends under the key banner.
 */
package com.pelvotix.app.bean;

import java.util.List;

public class ListBean<T> {
    public List<T> banner;
}
