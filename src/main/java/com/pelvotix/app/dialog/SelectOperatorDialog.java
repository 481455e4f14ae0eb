/*
 * Lets the user pick an operator name, or add one, in an AlertDialog built in code. All names live
 * in one preference string, OPERATORS, where each name is followed by a newline. The constructor
 * splits that string into one tappable row per name, and the add button appends to it. Tapping a
 * row saves that name as the current operator, reports it to the callback and closes the dialog.
 */
package com.pelvotix.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.baselibrary.interface_.CommCallBack;
import com.corelibs.utils.PreferencesHelper;

/**
 * 选择操作员：本机保存的操作员，可以添加；选中的存为 CURRENT_OPERATOR
 */
public class SelectOperatorDialog extends AlertDialog {
    private final LinearLayout layout;
    private final CommCallBack callBack;

    public SelectOperatorDialog(Context context, CommCallBack callBack) {
        super(context);
        this.callBack = callBack;
        setTitle("选择操作员");
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText etName = new EditText(context);
        etName.setHint("新操作员");
        layout.addView(etName);
        Button btnAdd = new Button(context);
        btnAdd.setText("添加");
        btnAdd.setOnClickListener(v -> {
            // Trimming means a name made only of spaces is rejected and stored names never carry
            // spaces at their ends.
            String name = etName.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                // The name is not checked against existing ones, so adding it twice stores it
                // twice and lists it twice.
                PreferencesHelper.saveData("OPERATORS", PreferencesHelper.getData("OPERATORS") + name + "\n");
                addOperator(name);
                etName.setText("");
            }
        });
        layout.addView(btnAdd);
        // A stored "A\nB\n" gives A and B, because String.split drops trailing empty strings; the
        // isEmpty check skips any blank entry left in between.
        for (String name : PreferencesHelper.getData("OPERATORS").split("\n")) {
            if (!name.isEmpty()) {
                addOperator(name);
            }
        }
        setView(layout);
    }

    /**
     * Each row is appended after the input box and the add button, so the names always appear
     * below them, in the order they were added.
     */
    private void addOperator(String name) {
        TextView tvName = new TextView(getContext());
        tvName.setText(name);
        tvName.setPadding(40, 30, 40, 30);
        tvName.setOnClickListener(v -> {
            PreferencesHelper.saveData("CURRENT_OPERATOR", name);
            if (callBack != null) {
                callBack.onResult(name);
            }
            dismiss();
        });
        layout.addView(tvName);
    }
}
