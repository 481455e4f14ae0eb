/*
 * Lets the user choose which counting templates appear on the home screen. All templates come from
 * Lib_CommCount, and the isHomeHide flag on each one decides its list: 1 puts it in the upper list
 * and any other value puts it in the lower one. Tapping a row flips that flag, saves the whole
 * type list back and rebuilds both lists.
 */
package com.pelvotix.app.mvp.view.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.commcount.Lib_CommCount;
import com.android.commcount.bean.CommCount_Type;
import com.pelvotix.app.databinding.ActivityModuleTemplateBinding;
import com.pelvotix.app.fragment.MyAddModuleAdapter;
import com.pelvotix.app.fragment.MyUserModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模板的选择：上面是首页的模板（可移除），下面是其余的（可添加）
 */
public class ModuleTemplateActivity extends AppCompatActivity {
    private final List<CommCount_Type> useList = new ArrayList<>();
    private final List<CommCount_Type> addList = new ArrayList<>();
    private List<CommCount_Type> types;
    private MyUserModuleAdapter userModuleAdapter;
    private MyAddModuleAdapter addModuleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModuleTemplateBinding binding = ActivityModuleTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each position indexes useList or addList as they stood after the last refresh, which are
        // the lists given to the adapters.
        userModuleAdapter = new MyUserModuleAdapter(this, position -> setHomeHide(useList.get(position), 0));
        addModuleAdapter = new MyAddModuleAdapter(this, position -> setHomeHide(addList.get(position), 1));
        binding.recyclerviewDelete.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewDelete.setAdapter(userModuleAdapter);
        binding.recyclerviewAdd.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewAdd.setAdapter(addModuleAdapter);
        types = Lib_CommCount.getInstance().getTypes();
        // Both adapters and types must exist before this first refresh, which fills the two lists.
        refresh();
    }

    private void setHomeHide(CommCount_Type type, int isHomeHide) {
        type.isHomeHide = isHomeHide;
        Lib_CommCount.getInstance().saveTypes(types);
        refresh();
    }

    private void refresh() {
        useList.clear();
        addList.clear();
        // Example: types A(1), B(0), C(1) give useList A, C and addList B. Tapping C in the upper
        // list sets it to 0, and the next refresh gives A above and B, C below, keeping the
        // original order.
        for (CommCount_Type type : types) {
            (type.isHomeHide == 1 ? useList : addList).add(type);
        }
        userModuleAdapter.replaceAll(useList);
        addModuleAdapter.replaceAll(addList);
    }
}
