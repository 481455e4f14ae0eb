/*
 * Reuses the recharge record screen and swaps only its data source, to the invoice list.
 */
package com.pelvotix.app.mvp.view.user;

import com.pelvotix.app.App;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.RechargeBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 我的发票
 */
public class MytInvoiceActivity extends RechargeRecordActivity {
    @Override
    protected Observable<BaseData<List<RechargeBean>>> load() {
        return App.api.getInvoices();
    }
}
