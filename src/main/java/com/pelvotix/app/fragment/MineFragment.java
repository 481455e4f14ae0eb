/*
 * Renders the account screen. init shows the app version, and setListener wires the navigation
 * taps, loads five toggle states from ImageRecConfig and writes them back on change, and sets up
 * the cache, history and operator actions. The presenter from createPresenter answers the phone
 * and share taps and calls back renderUserInfo, renderShare and renderRecommendInfo, which fill
 * the binding. Both clear actions run on plain threads and report to the shared handler: message 0
 * means the cache was cleared and message 1 means history was cleared, so toasts and label
 * refreshes happen on the handler's thread. renderUserInfo also binds the integral and mall taps,
 * which build web URLs through the two static helpers.
 */
package com.pelvotix.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.baselibrary.util.FileUtil;
import com.android.baselibrary.util.Util;
import com.android.commcount.bean.Count_DetailInfo;
import com.android.commcount.bean.ShareBean;
import com.android.commcount.dialog.ShareDialog;
import com.android.commcount.manager.ImageRecConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.CacheDataManager;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.SignUtil;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.Utility;
import com.pelvotix.app.R;
import com.pelvotix.app.bean.RecommendInfoBean;
import com.pelvotix.app.bean.UserInfoBean;
import com.pelvotix.app.databinding.FragmentMineBinding;
import com.pelvotix.app.dialog.SelectOperatorDialog;
import com.pelvotix.app.mvp.presenter.MinePresenter;
import com.pelvotix.app.mvp.view.home.RecordHistoryActivity;
import com.pelvotix.app.mvp.view.interfaces.MineView;
import com.pelvotix.app.mvp.view.pay.RechargeCenterActivity;
import com.pelvotix.app.mvp.view.user.MyWebActivity;
import com.pelvotix.app.mvp.view.user.MytInvoiceActivity;
import com.pelvotix.app.mvp.view.user.RechargeRecordActivity;
import com.pelvotix.app.mvp.view.user.RecommendActivity;
import com.pelvotix.app.mvp.view.user.UserInfoActivity;
import com.pelvotix.app.widget.SettingRememberDialog;

import java.io.File;

import org.litepal.LitePal;

public class MineFragment extends BaseFragment<MineView, MinePresenter, FragmentMineBinding> implements MineView {

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.tvVersion.setText("当前版本: " + Util.getVersionName(getViewContext()));
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void setListener() {
        binding.vgUser.setOnClickListener(view -> startActivity(new Intent(getViewContext(), UserInfoActivity.class)));
        binding.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getCustomerPhone();
            }
        });
        binding.tvShare.setOnClickListener(view -> presenter.getHomeShare());
        binding.tvRecharge.setOnClickListener(view -> startActivity(new Intent(getViewContext(), RechargeCenterActivity.class)));
        binding.tvRecommend.setOnClickListener(view -> startActivity(new Intent(getViewContext(), RecommendActivity.class)));
        binding.tvInvoice.setOnClickListener(view -> startActivity(new Intent(getViewContext(), MytInvoiceActivity.class)));
        binding.tvRechargeRecord.setOnClickListener(view -> startActivity(new Intent(getViewContext(), RechargeRecordActivity.class)));
        binding.tvHistory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RecordHistoryActivity.getLaunchIntent(getLifecycleActivity(), 0));
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting entry opens the same UserInfoActivity as tapping the user header.
                startActivity(new Intent(getViewContext(), UserInfoActivity.class));
            }
        });
        // Each switch gets its stored value before its listener is attached, so this initial
        // setChecked does not write the preference back. Only a stored 1 shows as on, and every
        // other value shows as off.
        if (ImageRecConfig.getSaveAlbum(getLifecycleActivity()) == 1) {
            binding.switchSave.setChecked(true);
        } else {
            binding.switchSave.setChecked(false);
        }
        // Checked stores 1 and unchecked stores 2 for this switch and the next two. The screenshot
        // and raw-photo switches store 0 instead, and both read back as off.
        binding.switchSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ImageRecConfig.setSaveAlbum(getViewContext(), 1);
                } else {
                    ImageRecConfig.setSaveAlbum(getViewContext(), 2);
                }

            }
        });
        if (ImageRecConfig.getRemember(getLifecycleActivity()) == 1) {
            binding.switchRemember.setChecked(true);
        } else {
            binding.switchRemember.setChecked(false);
        }
        binding.switchRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ImageRecConfig.setRemember(getViewContext(), 1);
                } else {
                    ImageRecConfig.setRemember(getViewContext(), 2);
                }
            }
        });

        if (ImageRecConfig.getShareSaveAlbum(getLifecycleActivity()) == 1) {
            binding.switchChukuSave.setChecked(true);
        } else {
            binding.switchChukuSave.setChecked(false);
        }
        binding.switchChukuSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ImageRecConfig.setShareSaveAlbum(getViewContext(), 1);
                } else {
                    ImageRecConfig.setShareSaveAlbum(getViewContext(), 2);
                }
            }
        });

        if (ImageRecConfig.getSaveTakeScreen(getLifecycleActivity()) == 1) {
            binding.switchTakeScreen.setChecked(true);
        } else {
            binding.switchTakeScreen.setChecked(false);
        }
        binding.switchTakeScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ImageRecConfig.setSaveTakeScreen(getViewContext(), 1);
                } else {
                    ImageRecConfig.setSaveTakeScreen(getViewContext(), 0);
                }
            }
        });
        // The operator label comes from the CURRENT_OPERATOR preference, and the same key is read
        // again when the operator dialog closes.
        binding.tvOperatorName.setText(PreferencesHelper.getData("CURRENT_OPERATOR"));
        if (ImageRecConfig.getSaveTakePhotoRaw(getLifecycleActivity()) == 1) {
            binding.switchRawImage.setChecked(true);
        } else {
            binding.switchRawImage.setChecked(false);
        }
        binding.switchRawImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ImageRecConfig.setSaveTakePhotoRaw(getViewContext(), 1);
                } else {
                    ImageRecConfig.setSaveTakePhotoRaw(getViewContext(), 0);
                }
            }
        });
        // A failure while reading the cache size is rethrown unchecked here, while the handler's
        // later refresh only prints it.
        try {
            binding.tvClearCount.setText(CacheDataManager.getTotalCacheSize(getLifecycleActivity()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        binding.tvClear.setOnClickListener(view -> new AlertDialog.Builder(getLifecycleActivity()).setTitle("清理缓存").setMessage("此操作可能会导致之前历史数据清除，是否确定？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clearing runs on a ClearCache worker thread, and the label is updated only
                // through handler message 0.
                new Thread(new ClearCache()).start();
            }
        }).show());
        binding.rlOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectOperatorDialog dialog = new SelectOperatorDialog(getLifecycleActivity(), null);
                dialog.show();
                // Reading the preference again on dismiss shows whichever operator is now stored,
                // whether the user picked one or closed the dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        binding.tvOperatorName.setText(PreferencesHelper.getData("CURRENT_OPERATOR"));
                    }
                });
            }
        });

        binding.tvRemember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SettingRememberDialog(getLifecycleActivity()).show();
            }
        });
        binding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getLifecycleActivity()).setTitle("清理历史记录").setMessage("清理后历史记录里的识别图片无法恢复，是否清理").setNegativeButton("取消", null).setPositiveButton("清理", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The file deletes and the database wipe run off the main thread, and only
                        // the handler touches the UI afterwards.
                        new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Removes the image, countimage and shareimage folders
                                        // under the app-specific external Pictures directory.
                                        FileUtil.delete(getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "image");
                                        FileUtil.delete(getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "countimage");
                                        FileUtil.delete(getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "shareimage");
                                        // Drops every Count_DetailInfo row, which are the records
                                        // that MyHome_CountHistoryAdapter lists.
                                        LitePal.deleteAll(Count_DetailInfo.class); // 删除所有数据
                                        // Message 1 only shows a toast and does not refresh the
                                        // cache-size label.
                                        handler.sendEmptyMessage(1);
                                    }
                                })
                                .start();
                    }
                }).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void renderUserInfo(UserInfoBean userInfo) {
        Glide.with(this)
                .load(userInfo.avatar)
                .error(R.drawable.ico_default_head)
                .into(binding.ivAvatar);
        // A sex value of 1 selects the first suffix, and any other value, including 0, selects the
        // second.
        String sex = userInfo.sex == 1 ? "先生" : "女士";
        binding.tvUserName.setText(TextUtils.isEmpty(userInfo.title) ? getString(R.string.未设置) : (userInfo.title + sex));
        // reg_timestamp is in seconds. Registering 1.5 days ago gives 129600 / 86400 = 1.5, which
        // rounds up to 2. One second after registering gives 1, and a timestamp equal to now gives
        // 0.
        int day = (int) Math.ceil((System.currentTimeMillis() / 1000.0 - userInfo.reg_timestamp) / (24 * 3600));
        binding.tvUseTime.setText(day + "");
        binding.tvUserPhone.setText(userInfo.mobile);
        binding.tvTotalCount.setText("" + userInfo.compute_count);
        // Stores the mobile number in UserHelper on every render.
        UserHelper.getInstance().savePhone(userInfo.mobile);
        // Uses the same text as the name label. The lambdas below capture it, and the listeners
        // are rebound on each render, so the taps always carry the latest name and avatar.
        String name = TextUtils.isEmpty(userInfo.title) ? getString(R.string.未设置) : (userInfo.title + sex);
        binding.tvGetIntegral.setOnClickListener(view -> startIntegralWebviewActivity(getViewContext(), name, userInfo.avatar));
        binding.tvIntegralShop.setOnClickListener(view -> startMallWebviewActivity(getViewContext(), name, userInfo.avatar));
    }

    @Override
    public void renderShare(ShareBean shareBean) {
        new ShareDialog(getViewContext(), shareBean).show();
    }

    @Override
    public void renderRecommendInfo(RecommendInfoBean recommendInfoBean) {
        // The format "%s%%" adds a literal percent sign, so a percent of 10 is shown as "10%"
        // after the label.
        binding.tvRecommend.setText(getResources().getString(R.string.推荐赚现金) + "  提成" + String.format("%s%%", recommendInfoBean.percent));

    }

    /**
     * The base comes from the manifest meta-data "BASE_MALL_URL". Keys and values are joined with
     * "===" as written, and name and avatar are encoded as query values.
     */
    public static void startMallWebviewActivity(Context context, String userName, String avatar) {
        StringBuffer sb = new StringBuffer();
        String baseShopUrl = (String) Utility.getMetaData(context, "BASE_MALL_URL");
        sb.append(baseShopUrl);
        // The query opens with "?&" directly after the base. The fields follow in order: token,
        // sign, os, username and avatar.
        sb.append("?&token===" + UserHelper.getInstance().getToken());
        sb.append("&sign===" + SignUtil.getWebSignature(context));
        sb.append("&os===android");
        sb.append("&username===" + Uri.encode(userName));
        sb.append("&avatar===" + Uri.encode(avatar));
        context.startActivity(MyWebActivity.getLaunchIntent(context, sb.toString()));
    }

    /**
     * Builds the same fields as startMallWebviewActivity, but appends "integral?" straight onto
     * BASE_MALL_URL, starts the query without a leading "&", and ends with the "#/integral"
     * fragment so the page opens on that route. Any separator before "integral" must already be
     * part of the base.
     */
    public static void startIntegralWebviewActivity(Context context, String userName, String avatar) {
        StringBuffer sb = new StringBuffer();
        String baseShopUrl = (String) Utility.getMetaData(context, "BASE_MALL_URL");
        sb.append(baseShopUrl);
        sb.append("integral?");
        sb.append("token===" + UserHelper.getInstance().getToken());
        sb.append("&sign===" + SignUtil.getWebSignature(context));
        sb.append("&os===android");
        sb.append("&username===" + Uri.encode(userName));
        sb.append("&avatar===" + Uri.encode(avatar));
        sb.append("#/integral");
        context.startActivity(MyWebActivity.getLaunchIntent(context, sb.toString()));
    }

    /**
     * The constructor without a Looper binds the handler to the thread that creates the fragment.
     * Only the values 0 (cache cleared) and 1 (history cleared) are handled, and any other value
     * is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(getLifecycleActivity(), "清理完成", Toast.LENGTH_SHORT).show();
                    try {
                        binding.tvClearCount.setText(CacheDataManager.getTotalCacheSize(getLifecycleActivity()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    Toast.makeText(getLifecycleActivity(), "清理完成", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Clears the cache and waits one second, then reads the size again. Message 0 is posted only
     * when the size text starts with "0", so a partial clear or any exception posts nothing, and
     * the label keeps its old value.
     */
    class ClearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(getLifecycleActivity());
                Thread.sleep(1 * 1000);
                if (CacheDataManager.getTotalCacheSize(getLifecycleActivity())
                        .startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {

            }
        }
    }

}
