/*
 * Runs the home screen: a banner, a four-column grid of counting templates, and a list of past
 * counting records, with the template grid and records reloaded on each resume. Tapping a template
 * checks login and the camera and storage permissions, then opens either the in-app camera or the
 * device's own camera app. For the device camera, the chosen template and target photo file are
 * kept in fields and in the saved state, so that onActivityResult can hand both to the image
 * recognition screen after the camera returns. Banner and share data come from the presenter
 * through the HomeView callbacks.
 */
package com.pelvotix.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.tool.Log;
import com.android.baselibrary.view.MultiStateView;
import com.android.commcount.Lib_CommCount;
import com.android.commcount.bean.CommCount_Type;
import com.android.commcount.bean.Count_DetailInfo;
import com.android.commcount.bean.ShareBean;
import com.android.commcount.dialog.ShareDialog;
import com.android.commcount.manager.ImageRecConfig;
import com.android.commcount.manager.SqlHelper;
import com.android.commcount.ui.activity.CommCount_CountEditActivity;
import com.android.commcount.ui.activity.ImageRecognitionActivity;
import com.android.commcount.ui.activity.WebViewActivity;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.RecycleGridDivider;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.adapter.recycler.BaseRecyclerAdapter;
import com.corelibs.views.PermissioTipsDialog;
import com.corelibs.views.banner.BannerView;
import com.google.gson.Gson;
import com.huawei.camera.camerakit.CameraKit;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pelvotix.app.R;
import com.pelvotix.app.bean.BannerBean;
import com.pelvotix.app.bean.ListBean;
import com.pelvotix.app.camera.CameraOneActivity;
import com.pelvotix.app.databinding.FragmentHomeBinding;
import com.pelvotix.app.mvp.presenter.HomePresenter;
import com.pelvotix.app.mvp.view.home.ModuleTemplateActivity;
import com.pelvotix.app.mvp.view.home.RecordHistoryActivity;
import com.pelvotix.app.mvp.view.interfaces.HomeView;
import com.pelvotix.app.mvp.view.user.LoginActivity;
import com.pelvotix.app.utils.PermissionUtil;
import com.pelvotix.app.widget.SplashDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter, FragmentHomeBinding> implements HomeView {
    /**
     * Request code passed by the template grid to launchSystemCamera; onActivityResult reacts only
     * to this code.
     */
    private static final int CAMERA_CODE = 1234;
    private MyModuleAdapter moduleAdapter;
    /**
     * Full template list from the last getType_Home callback, before the home filter is applied.
     */
    private List<CommCount_Type> currentCountTypeList;
    private RecycleGridDivider recycleGridDivider;
    private MyHome_CountHistoryAdapter home_countHistoryAdapter;
    private PermissioTipsDialog permissioTipsDialog;

    //模块列表源数据
    private List<CommCount_Type> adapterList = new ArrayList<>();

    /**
     * Address handed to the camera app as EXTRA_OUTPUT. On Android 7 and later it is a
     * FileProvider content URI, and on older versions a plain file URI.
     */
    private Uri mImageUri;
    /**
     * Photo file the camera writes into. It is set on launch, saved in onSaveInstanceState and
     * read back in init.
     */
    private File imageFile;
    /**
     * Template chosen when permissions were granted. onActivityResult reads its title, typeid and
     * JSON form.
     */
    private CommCount_Type theItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 系统相机打开期间进程被回收时，取回拍照前的模板和照片文件
        if (savedInstanceState != null) {
            // Both keys must match the ones written in onSaveInstanceState, or the restored values
            // stay null.
            theItem = (CommCount_Type) savedInstanceState.getSerializable("theItem");
            imageFile = (File) savedInstanceState.getSerializable("imageFile");
        }
        // The template grid uses four columns. If the filtered list has five entries, there are
        // two rows: four tiles, then one.
        binding.recyclerviewModule.setLayoutManager(
                new GridLayoutManager(getLifecycleActivity(), 4));

        moduleAdapter = new MyModuleAdapter(getLifecycleActivity());

        // The null check lets the spacing decoration be added only once per fragment instance, so
        // repeated init calls do not stack a second 10dp gap.
        if (recycleGridDivider == null) {
            recycleGridDivider = new RecycleGridDivider(DisplayUtil.dip2px(getViewContext(), 10));
            binding.recyclerviewModule.addItemDecoration(recycleGridDivider);
        }
        binding.recyclerviewModule.setAdapter(moduleAdapter);

        // Banner data arrives later through getBannerSuccess.
        presenter.getBanner();

        //更新数据
        Lib_CommCount.getInstance().udataTemplate(getLifecycleActivity(), null);

        // Runs before any getData call: it creates home_countHistoryAdapter, which getData
        // dereferences from onResume.
        initHistory();
        // The share request goes out with action 0 only when getIsShowFlash is false. In
        // renderShare, any action other than 1 shows SplashDialog.
        if (!ImageRecConfig.getIsShowFlash(getLifecycleActivity())) {
            presenter.getHomeShare(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three run on every resume, so returning from the camera, editor or template screens
        // reloads templates and history. Each click listener is set again and replaces the
        // previous one.
        initModule();
        getData();
        initListener();
    }

    /**
     * 点击事件
     */
    private void initListener() {
        binding.tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry asks for camera and storage permissions before opening the history
                // screen, and does nothing if either is refused. tvBottomMore opens the same
                // screen with no permission check.
                PermissionX.init(getLifecycleActivity())
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList,
                                                 List<String> deniedList) {
                                if (allGranted) {
                                    startActivity(RecordHistoryActivity.getLaunchIntent(getLifecycleActivity(), 0));
                                }
                            }
                        });
            }
        });

        binding.tvBottomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RecordHistoryActivity.getLaunchIntent(getLifecycleActivity(), 0));
            }
        });
    }

    /**
     * 拍摄记录item的点击回调
     */
    CommCallBack onItemClick = new CommCallBack() {
        @Override
        public void onResult(Object o) {
            Count_DetailInfo info = (Count_DetailInfo) o;
            Intent intent = new Intent(getLifecycleActivity(), CommCount_CountEditActivity.class);
            // The edit screen gets only the record's editTime, which serves as the record's key
            // there.
            intent.putExtra("editTime", info.editTime);
            startActivity(intent);
        }
    };


    private void initHistory() {
        // The state view shows loading until getData, called from onResume, switches it to EMPTY
        // or CONTENT.
        binding.multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);

        binding.multiplestatusView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.multiplestatusView.setViewState(MultiStateView.ViewState.LOADING);
                // Retry reloads the history from the local database in the same way onResume does.
                getData();
            }
        });

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(
                getLifecycleActivity()
        ));
        home_countHistoryAdapter = new MyHome_CountHistoryAdapter(getLifecycleActivity(), onItemClick);
        binding.recyclerview.setAdapter(home_countHistoryAdapter);

        // Pull-to-refresh and load-more are both off, because getData loads the whole history list
        // at once.
        binding.smartrefreshlayout.setEnableRefresh(false);
        binding.smartrefreshlayout.setEnableLoadMore(false);
    }

    private void getData() {
        // History is read again from SqlHelper on every call, and the empty state depends only on
        // the resulting item count.
        home_countHistoryAdapter.setData(SqlHelper.getHistory());
        if (home_countHistoryAdapter.getItemCount() == 0) {
            binding.multiplestatusView.setViewState(MultiStateView.ViewState.EMPTY);
        } else {
            binding.multiplestatusView.setViewState(MultiStateView.ViewState.CONTENT);
        }

        // The bottom "more" link appears only when the list holds 12 or more records. With 11 it
        // is hidden, and with 12 it is shown.
        if (home_countHistoryAdapter.getItemCount() >= 12) {
            binding.tvBottomMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvBottomMore.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setListener() {
        binding.banner.setOnClickedBannerListener(
                (BannerView.OnClickedBannerListener<BannerBean>) (view, data, position) -> {
                    // Links flagged in_app open in WebViewActivity. All others go to whatever
                    // external app handles ACTION_VIEW for that URI.
                    if (data.in_app) {
                        WebViewActivity.startActivity(getLifecycleActivity(), "", data.link, "", 0);
                    } else {
                        Uri uri = Uri.parse(data.link);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });

        //查看更多模板
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getLifecycleActivity(), ModuleTemplateActivity.class));
            }
        });
    }


    private void initModule() {
        // The template list comes through a callback. A null result leaves the grid with whatever
        // it showed before.
        Lib_CommCount.getInstance().getType_Home(getLifecycleActivity(), new CommCallBack() {
            @Override
            public void onResult(Object o) {
                if (o != null) {
                    currentCountTypeList = (List<CommCount_Type>) o;
                    // adapterList is cleared before refilling. Without that, each resume would
                    // append the templates again.
                    adapterList.clear();
                    for (CommCount_Type commCount_type : currentCountTypeList) {
                        // Only templates whose isHomeHide equals 1 appear on the home grid. For
                        // three templates with values 1, 0, 1, two tiles are shown.
                        if (commCount_type.isHomeHide == 1) {
                            adapterList.add(commCount_type);
                        }
                    }
                    moduleAdapter.replaceAll(adapterList);
                }
            }
        });


        moduleAdapter.setOnClickItemListener(new BaseRecyclerAdapter.OnClickItemListener<CommCount_Type>() {
            @Override
            public void onClickItem(CommCount_Type commCount_type, int position) {
                // A user who is not logged in is sent to LoginActivity, and no permission is
                // requested.
                if (UserHelper.getInstance().isLogin()) {
                    // The tile is recognised by its title text alone, so it opens the template
                    // list instead of a camera. Changing that title string changes the routing.
                    if (commCount_type.title.equals("更多模板")) {
                        startActivity(new Intent(getLifecycleActivity(), ModuleTemplateActivity.class));
                    } else {
                        // If either permission is missing, an explanatory dialog is shown next to
                        // the system permission prompt. It is closed when permissions are granted,
                        // by either button of the denial dialog, or in onDestroy.
                        if (!PermissionX.isGranted(getLifecycleActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                || !PermissionX.isGranted(getLifecycleActivity(), Manifest.permission.CAMERA)) {
                            permissioTipsDialog = new PermissioTipsDialog(getLifecycleActivity(),
                                    "申请相机权限为了拍摄照片，用于系统完成自动识别图片中的模版数量", "申请存储（媒体和文件）权限为了将拍摄的图片存储到本地帮助您查看到识别的历史记录");
                            permissioTipsDialog.show();
                        }
                        PermissionX.init(getLifecycleActivity())
                                .permissions(Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList,
                                                         List<String> deniedList) {
                                        if (allGranted) {
                                            // The template is stored before any camera starts, so
                                            // onActivityResult and onSaveInstanceState can read it
                                            // after the device camera returns.
                                            theItem = commCount_type;
                                            if (permissioTipsDialog != null && permissioTipsDialog.isShowing()) {
                                                permissioTipsDialog.dismiss();
                                            }
                                            // The "xiemiao" template type photographs through the
                                            // device's camera app and returns via
                                            // onActivityResult. Every other type opens
                                            // CameraOneActivity with the template passed in.
                                            if (commCount_type.type.equals("xiemiao")) {
                                                //斜描
                                                //打开系统相机
                                                launchSystemCamera(getLifecycleActivity(), null, CAMERA_CODE);
                                            } else {
                                                if (CameraKit.getInstance(getLifecycleActivity()) == null ||
                                                        !PermissionUtil.isHarmonyOs() || PermissionUtil.isQplatform()) {
                                                    if (PermissionUtil.isHuaweiOs()) {
                                                        startActivity(CameraOneActivity.getLaunchIntent(getLifecycleActivity(),
                                                                commCount_type));
                                                    } else {
                                                        startActivity(CameraOneActivity.getLaunchIntent(getLifecycleActivity(),
                                                                commCount_type));
                                                    }
                                                } else {
                                                    startActivity(CameraOneActivity.getLaunchIntent(getLifecycleActivity(),
                                                            commCount_type));
                                                }
                                            }
                                        } else {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                                            builder.setTitle("温馨提示");
                                            Log.i("resp", deniedList.toString() + "-----");
                                            StringBuffer sb = new StringBuffer();
                                            // The message names the refused permissions. If both
                                            // are refused, both labels are joined into one phrase.
                                            // If only CAMERA is refused, only the camera label
                                            // goes into the string.
                                            if (deniedList.size() > 1) {
                                                sb.append(" \"相机\" 和 \"存储\" ");
                                            } else {
                                                for (String denyP : deniedList) {
                                                    if (denyP.equalsIgnoreCase(Manifest.permission.CAMERA)) {//相机
                                                        sb.append(" \"相机\" ");

                                                    }
                                                    if (denyP.equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {//存储
                                                        sb.append(" \"存储\" ");
                                                    }
                                                }
                                            }
                                            String str = "当前没有" + sb + "权限，是否前往打开？";

                                            builder.setMessage(str);
                                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The settings hand-off comes from
                                                    // PermissionUtil.gotoPermission. The explanatory
                                                    // dialog is then closed so it does not remain over
                                                    // the settings return.
                                                    PermissionUtil.gotoPermission(getLifecycleActivity());
                                                    if (permissioTipsDialog != null && permissioTipsDialog.isShowing()) {
                                                        permissioTipsDialog.dismiss();
                                                    }
                                                }
                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (permissioTipsDialog != null
                                                            && permissioTipsDialog.isShowing()) {
                                                        permissioTipsDialog.dismiss();
                                                    }
                                                }
                                            });
                                            builder.create().show();
                                        }
                                    }
                                });
                    }
                } else {
                    startActivity(new Intent(getLifecycleActivity(), LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void getBannerSuccess(ListBean<BannerBean> data) {
        // The banner list inside the ListBean is passed straight to the banner view.
        binding.banner.setData(data.banner);
    }

    @Override
    public void renderShare(ShareBean data, int action) {
        // Action 1 shows the share dialog. Any other value, including the 0 sent from init, shows
        // SplashDialog.
        if (action == 1) {
            new ShareDialog(getViewContext(), data).show();
        } else {
            new SplashDialog(getViewContext(), data).show();
        }
    }

    /**
     * The camera is launched only through an app that is flagged as a system app. The first such
     * handler receives an explicit intent, and the method returns. If no system handler exists, or
     * an exception is thrown, nothing is launched and no error reaches the caller. The photo path
     * comes from createImageFile and is stored in imageFile.
     */
    public void launchSystemCamera(Activity context, File outputFile, int requestCode) {
        try {
            Intent it1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lists every activity that accepts ACTION_IMAGE_CAPTURE, so a system camera component
            // can be picked by name.
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(it1, 0);
            if (resolveInfos != null && resolveInfos.size() > 0) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    // A non-zero result of masking with FLAG_SYSTEM means the handler's app is
                    // part of the system image. User-installed camera apps are skipped.
                    int isSystemApp = resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM;
                    if (isSystemApp != 0) {
                        String pkgName = resolveInfo.activityInfo.packageName;
                        String clsName = resolveInfo.activityInfo.name;
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // A new file name is made for each launch. imageFile is reassigned here,
                        // before the camera starts, so the saved state refers to this photo.
                        if ((imageFile = createImageFile()) != null) {
                            // 适配安卓7.0以上版本，采用FileProvider的方式
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // From Android 7 on, passing a file URI to another app throws
                                // FileUriExposedException. A content URI is therefore issued under
                                // the authority formed by the package name plus ".fileProvider",
                                // which must match the provider the app declares.
                                mImageUri = FileProvider.getUriForFile(getLifecycleActivity(),
                                        getLifecycleActivity().getPackageName() + ".fileProvider",
                                        imageFile);
                            } else {
                                mImageUri = Uri.fromFile(imageFile);
                            }
                        }
                        // The explicit component targets the system camera chosen above, not
                        // whatever the chooser would select.
                        intent.setComponent(new ComponentName(pkgName, clsName));
                        intent.putExtra("android.intent.extra.quickCapture", true); // MediaStore.EXTRA_QUICK_CAPTURE, no longer in the SDK
                        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                        // The result comes back to this fragment's onActivityResult with the given
                        // request code.
                        startActivityForResult(intent, requestCode);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are Serializable. They are saved so that init can restore them if the
        // process is killed while the camera app is in front.
        outState.putSerializable("theItem", theItem);
        outState.putSerializable("imageFile", imageFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("resp", "onAc");
        // theItem and imageFile were set when the camera was launched, or restored in init. The
        // result only tells us the photo at imageFile exists, and nothing is read from data.
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            // The recognition screen receives a Count_DetailInfo with the template title, the
            // photo path and the template as JSON, plus type 0 and the template's typeid.
            Intent intent = new Intent(getLifecycleActivity(), ImageRecognitionActivity.class);
            Count_DetailInfo info = new Count_DetailInfo();
            info.countType = theItem.title;
            info.filePath = imageFile.getAbsolutePath();
            info.countType_Gson = new Gson().toJson(theItem);
            intent.putExtra("countDetailInfo", info);
            intent.putExtra("type", 0);
            intent.putExtra("id", theItem.typeid);
            startActivity(intent);
        }
    }


    public File createImageFile() {
        // The name is the current time in milliseconds plus ".jpeg", for example "<millis>.jpeg".
        // Two calls in the same millisecond would produce the same name.
        String imageName = System.currentTimeMillis() + ".jpeg";
        File dir;
        // On Android 11 and later, and below Android 7 where the camera gets a plain file address
        // it could not write into internal storage, the app-specific external Pictures folder is
        // used, which needs no storage permission. Otherwise files/images/ under internal storage
        // is used and created if absent.
        if (SdkVersionUtils.checkedAndroid_R() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // No mkdirs call is made on this branch, because the directory returned by
            // getExternalFilesDir is created by the platform.
            dir = getLifecycleActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            // This folder has to be covered by the app's FileProvider paths for getUriForFile to
            // accept files in it.
            dir = new File(getLifecycleActivity().getFilesDir().getAbsolutePath() + "/images/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        // The separator is added because getPath has no trailing slash, even though the directory
        // string above ends in "/images/".
        String path = dir.getPath() + File.separator + imageName;
        return new File(path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the explanatory dialog if the fragment is destroyed while it is showing, so its
        // window does not outlive the activity.
        if (permissioTipsDialog != null && permissioTipsDialog.isShowing()) {
            permissioTipsDialog.dismiss();
        }
    }
}
