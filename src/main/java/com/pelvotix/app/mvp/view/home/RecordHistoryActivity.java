/*
 * Shows every saved count record and opens the edit screen for the one tapped. The view tree is
 * built in code as a MultiStateView wrapping a RecyclerView. Records are reloaded from SqlHelper
 * in every onResume, so changes made in the edit screen show on return. An empty result switches
 * the view to its empty state.
 */
package com.pelvotix.app.mvp.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselibrary.view.MultiStateView;
import com.android.commcount.bean.Count_DetailInfo;
import com.android.commcount.manager.SqlHelper;
import com.android.commcount.ui.activity.CommCount_CountEditActivity;
import com.pelvotix.app.R;
import com.pelvotix.app.fragment.MyHome_CountHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部识别记录，新的在前
 */
public class RecordHistoryActivity extends AppCompatActivity {
    /**
     * This field is reassigned on each resume. The adapter's item count reads it, so it must
     * always be the same list that setData receives.
     */
    private List<Count_DetailInfo> list = new ArrayList<>();
    private MultiStateView multiStateView;
    private MyHome_CountHistoryAdapter adapter;

    public static Intent getLaunchIntent(Context context, int type) {
        return new Intent(context, RecordHistoryActivity.class).putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiStateView = new MultiStateView(this, null);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A tap passes the record's editTime to the edit screen.
        adapter = new MyHome_CountHistoryAdapter(this, o -> startActivity(new Intent(this, CommCount_CountEditActivity.class)
                .putExtra("editTime", ((Count_DetailInfo) o).editTime))) {
            // 不限 12 条
            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        recyclerView.setAdapter(adapter);
        multiStateView.addView(recyclerView);
        setContentView(multiStateView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        list = SqlHelper.getHistory();
        adapter.setData(list);
        // The state is chosen only after the new list is set, so the empty state reflects the
        // latest reload.
        multiStateView.setViewState(list.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
    }
}
