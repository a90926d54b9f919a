/*
 * Lets the signed-in user view and edit a profile: head image, nickname, birthday with its derived
 * star sign, home region, signature, height, weight, education, job, marriage, and a public and a
 * private photo grid. On start it fills fixed choice lists, parses a province/city/area file from
 * assets into three aligned picker lists, builds both photo grids and loads the current profile
 * through LoginModel. Each picked or captured image is uploaded at once, and the returned URL is
 * placed according to the shared fields imagetype, clickReplace and clickPosition, which every tap
 * sets before the upload starts. The submit button checks the fields in turn, turns the education
 * and marriage labels into numeric codes, joins the photo URLs with commas and sends one edit
 * request, closing the page on success.
 */
package com.selvivia.miyu.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.ItemViewDelegate;
import com.selvivia.miyu.adapter.MultiTypeItemAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.base.UrlJson;
import com.selvivia.miyu.entity.GetUserDataBean;
import com.selvivia.miyu.entity.ImageUrlBean;
import com.selvivia.miyu.entity.MyInfoBean;
import com.selvivia.miyu.entity.ShengBean;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.GetJsonDataUtil;
import com.selvivia.miyu.utils.Permission.PermissionUtils;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.utils.ToastUtil;
import com.selvivia.miyu.views.GridSpacingItemDecoration;
import com.selvivia.miyu.views.NormalTextView;
import com.selvivia.miyu.widgets.CropMenuDialog;
import com.selvivia.miyu.widgets.SaiXuanDiaLog;
import com.selvivia.miyu.widgets.datepicker.CustomDatePicker;
import com.selvivia.miyu.widgets.datepicker.DateFormatUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * addSubscriber, showToast, showBaseLoading and hideBaseLoading, used around every network call
 * here, come from BaseActivity.
 */
public class MyInfoActivity extends BaseActivity {

    /**
     * Grid of public photos; its adapter shows imageurllist, where an empty string stands for the
     * add tile.
     */
    @BindView(R.id.rcl_myinfo_activity_gongkai)
    RecyclerView rcl_Gongkai;//公开照片
    @BindView(R.id.tv_righttitle)
    TextView tvRighttitle;//提交
    @BindView(R.id.tv_myinfo_activity_touxiang)
    ImageView tv_Touxiang;//头像
    @BindView(R.id.tv_myinfo_activity_nicheng)
    EditText tv_Nicheng;//昵称
    @BindView(R.id.tv_myinfo_activity_shengri)
    NormalTextView tv_Shengri;//生日
    @BindView(R.id.tv_myinfo_activity_xinzuo)
    NormalTextView tv_Xinzuo;//星座
    @BindView(R.id.tv_myinfo_activity_wcd)
    TextView tv_Wcd;//完成度
    @BindView(R.id.tv_myinfo_activity_changzhudi)
    NormalTextView tv_Changzhudi;//常驻地
    @BindView(R.id.tv_myinfo_activity_qianming)
    EditText et_Qianming;//我的个性签名
    @BindView(R.id.tv_myinfo_activity_shengao)
    NormalTextView tv_Shengao;//身高
    @BindView(R.id.tv_myinfo_activity_tizhong)
    NormalTextView tv_Tizhong;//体重
    @BindView(R.id.tv_myinfo_activity_xuli)
    NormalTextView tv_Xuli;//学历
    @BindView(R.id.tv_myinfo_activity_zhiye)
    EditText et_Zhiye;//职业
    @BindView(R.id.tv_myinfo_activity_huny)
    NormalTextView tv_Huny;//婚姻
    /**
     * Grid of private photos, fed from ysimageurllist in the same way as the public grid.
     */
    @BindView(R.id.rcl_myinfo_activity_yis)
    RecyclerView rcl_Yis;//隐私照片

    /**
     * Request codes for startActivityForResult; onActivityResult checks only ZHENG_CAMERA_RESULT
     * for the camera and ZHENG_RESULT_LOAD_IMAGE for the album.
     */
    private int ZHENG_CAMERA_RESULT = 100,
            FAN_CAMERA_RESULT = 101,
            ZHENG_RESULT_LOAD_IMAGE = 200,
            FAN_RESULT_LOAD_IMAGE = 201;
    private Bitmap photo;
    /**
     * Target file of a camera capture; camer() sets it before the camera starts, and
     * onActivityResult reads it back and then points it at the compressed copy.
     */
    private File mPhotoFile;
    /**
     * CAMERA_RESULT is the permission request code and has the same value, 100, as
     * ZHENG_CAMERA_RESULT.
     */
    private int CAMERA_RESULT = 100, pickertye;
    private Bitmap bitmap;
    /**
     * Folder for the temporary capture file temp.jpg, under the external storage root.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";

    private CustomDatePicker mDatePicker;
    private LoginModel loginModel;
    private MultiTypeItemAdapter adapter;
    CropMenuDialog cropMenuDialog;
    private SaiXuanDiaLog saiXuanDiaLog;
    /**
     * Where the next uploaded image goes: 0 is the head image, 1 the public grid, and any other
     * value the private grid. Each tap sets it before camer(), and imageupdate reads it only when
     * the response arrives.
     */
    private int imagetype;
    /**
     * URL of the head image; it stays empty until it is loaded or uploaded, and submitting is
     * refused while it is empty.
     */
    private String heardimageurl = "";
    private MultiTypeItemAdapter ysadapter;
    /**
     * Three aligned levels for the region picker: options2Items.get(i) holds the cities of
     * province i and options3Items.get(i).get(c) the areas of city c, so one set of indexes
     * addresses all three.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<String> xllist = new ArrayList<>();
    private List<String> sglist = new ArrayList<>();
    private List<String> tzlist = new ArrayList<>();
    private List<String> qglist = new ArrayList<>();
    /**
     * Current list-dialog choices, kept apart from the shown text: height and weight hold bare
     * numbers such as "170" while the views show "170cm", and education and marriage hold the
     * labels that setuserinfo turns into codes.
     */
    private String sengao = "", tizhong = "", qingan = "", xueli = "";
    /**
     * True when a tap on an existing photo asks to replace it at clickPosition; false when the add
     * tile was tapped and the new photo goes to the front.
     */
    private boolean clickReplace = false;
    /**
     * Working URL lists behind the two grids. The empty string is the add tile, which every update
     * below keeps as the last entry; imageupdate trims a list back to six entries after an insert.
     */
    private List<String> imageurllist = new ArrayList<>();
    private List<String> ysimageurllist = new ArrayList<>();
    private int clickPosition;
    private String titlename;
    MyInfoBean myInfoBean;

    /**
     * Sets up in a fixed order: choice lists, dialogs and the submit button, region data, the date
     * picker, both grids, the list-dialog callback, then the profile load. getuserinfo must run
     * after getPhotoAdapter and getpriPhotoAdapter, because its callbacks add to both adapters.
     */
    @Override
    public void initData() {
        super.initData();
        xllist.add("高中及以下");
        xllist.add("专科");
        xllist.add("本科");
        xllist.add("硕士");
        xllist.add("博士");
        xllist.add("海归");
        // Height choices run from 130 to 200 in steps of one and are stored as bare strings.
        sglist.add("130");
        sglist.add("131");
        sglist.add("132");
        sglist.add("133");
        sglist.add("134");
        sglist.add("135");
        sglist.add("136");
        sglist.add("137");
        sglist.add("138");
        sglist.add("139");
        sglist.add("140");
        sglist.add("141");
        sglist.add("142");
        sglist.add("143");
        sglist.add("144");
        sglist.add("145");
        sglist.add("146");
        sglist.add("147");
        sglist.add("148");
        sglist.add("149");
        sglist.add("150");
        sglist.add("151");
        sglist.add("152");
        sglist.add("153");
        sglist.add("154");
        sglist.add("155");
        sglist.add("156");
        sglist.add("157");
        sglist.add("158");
        sglist.add("159");
        sglist.add("160");
        sglist.add("161");
        sglist.add("162");
        sglist.add("163");
        sglist.add("164");
        sglist.add("165");
        sglist.add("166");
        sglist.add("167");
        sglist.add("168");
        sglist.add("169");
        sglist.add("170");
        sglist.add("171");
        sglist.add("172");
        sglist.add("173");
        sglist.add("174");
        sglist.add("175");
        sglist.add("176");
        sglist.add("177");
        sglist.add("178");
        sglist.add("179");
        sglist.add("180");
        sglist.add("181");
        sglist.add("182");
        sglist.add("183");
        sglist.add("184");
        sglist.add("185");
        sglist.add("186");
        sglist.add("187");
        sglist.add("188");
        sglist.add("189");
        sglist.add("190");
        sglist.add("191");
        sglist.add("192");
        sglist.add("193");
        sglist.add("194");
        sglist.add("195");
        sglist.add("196");
        sglist.add("197");
        sglist.add("198");
        sglist.add("199");
        sglist.add("200");
        // Weight choices run from 40 to 75 in steps of one.
        tzlist.add("40");
        tzlist.add("41");
        tzlist.add("42");
        tzlist.add("43");
        tzlist.add("44");
        tzlist.add("45");
        tzlist.add("46");
        tzlist.add("47");
        tzlist.add("48");
        tzlist.add("49");
        tzlist.add("50");
        tzlist.add("51");
        tzlist.add("52");
        tzlist.add("53");
        tzlist.add("54");
        tzlist.add("55");
        tzlist.add("56");
        tzlist.add("57");
        tzlist.add("58");
        tzlist.add("59");
        tzlist.add("60");
        tzlist.add("61");
        tzlist.add("62");
        tzlist.add("63");
        tzlist.add("64");
        tzlist.add("65");
        tzlist.add("66");
        tzlist.add("67");
        tzlist.add("68");
        tzlist.add("69");
        tzlist.add("70");
        tzlist.add("71");
        tzlist.add("72");
        tzlist.add("73");
        tzlist.add("74");
        tzlist.add("75");
        // Marriage labels offered in the dialog; setuserinfo sends "单身" as code 1.
        qglist.add("单身");
        qglist.add("已婚");
        qglist.add("离异");
        qglist.add("丧偶");
        // LoginModel supplies the upload, getUserData and editUserData requests used below.
        loginModel = new LoginModel();
        saiXuanDiaLog = new SaiXuanDiaLog(this);
        cropMenuDialog = new CropMenuDialog(this);
        tvRighttitle.setText("提交");
        tvRighttitle.setTextSize(13);
        tvRighttitle.setPadding(20, 0, 20, 0);
        tvRighttitle.setTextColor(getResources().getColor(R.color.white));
        tvRighttitle.setBackgroundResource(R.drawable.logincodebg);
        tvRighttitle.setVisibility(View.VISIBLE);
        parseData();//解析城市数据
        initDatePicker();
        getPhotoAdapter();
        getpriPhotoAdapter();
        // One callback serves all four list choices. The tag that onViewClicked passes to
        // setDetailsBean (1 height, 2 weight, 3 education, 4 marriage) picks which field and view
        // take the chosen string.
        saiXuanDiaLog.setCallJudje(new SaiXuanDiaLog.CallJudjet() {
            @Override
            public void chooseJudje(String str, int tag) {
                switch (tag) {
                    case 1:
                        sengao = str;
                        tv_Shengao.setText(sengao + "cm");
                        break;
                    case 2:
                        tizhong = str;
                        tv_Tizhong.setText(tizhong + "kg");
                        break;
                    case 3:
                        xueli = str;
                        tv_Xuli.setText(xueli);
                        break;
                    case 4:
                        qingan = str;
                        tv_Huny.setText(qingan);
                        break;
                }
            }
        });
        getuserinfo();

    }

    /**
     * Shows the image-source menu for every target. The caller must set imagetype first, and for
     * grid taps also clickReplace and clickPosition, because the menu and the later upload only
     * read those fields.
     */
    private void camer() {
        cropMenuDialog.show();
        cropMenuDialog.setOnMenuListener(new CropMenuDialog.MenuListener() {

            @Override
            public void clickAlbum() {
                // On API 23 and above, camera, write and read storage must all be granted even for
                // the album. If any is missing, only the missing ones are requested under
                // CAMERA_RESULT and nothing opens on this tap.
                if (Build.VERSION.SDK_INT >= 23) {
                    //判断权限获取权限
                    List<String> permissionrequest = new ArrayList<String>();
                    boolean isgrantcarmera = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.CAMERA);
                    boolean write = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean read = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!isgrantcarmera) {
                        permissionrequest.add(Manifest.permission.CAMERA);
                    }
                    if (!write) {
                        permissionrequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!read) {
                        permissionrequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (!permissionrequest.isEmpty()) {
                        // Copies the missing permissions into the array form that the request
                        // helper takes.
                        String[] premissions = new String[permissionrequest.size()];
                        for (int i = 0; i < permissionrequest.size(); i++) {
                            premissions[i] = permissionrequest.get(i);
                        }
                        PermissionUtils.requestPermissionsWrapper(MyInfoActivity.this, premissions, CAMERA_RESULT);
                    } else {
                        // Album pick from the media store; the chosen item comes back under
                        // ZHENG_RESULT_LOAD_IMAGE.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, ZHENG_RESULT_LOAD_IMAGE);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, ZHENG_RESULT_LOAD_IMAGE);
                }
            }

            @Override
            public void clickCamera() {
                if (Build.VERSION.SDK_INT >= 23) {
                    //判断权限获取权限
                    List<String> permissionrequest = new ArrayList<String>();
                    boolean isgrantcarmera = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.CAMERA);
                    boolean write = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean read = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!isgrantcarmera) {
                        permissionrequest.add(Manifest.permission.CAMERA);
                    }
                    if (!write) {
                        permissionrequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!read) {
                        permissionrequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (!permissionrequest.isEmpty()) {
                        String[] premissions = new String[permissionrequest.size()];
                        for (int i = 0; i < permissionrequest.size(); i++) {
                            premissions[i] = permissionrequest.get(i);
                        }
                        PermissionUtils.requestPermissionsWrapper(MyInfoActivity.this, premissions, CAMERA_RESULT);
                    } else {
                        // Capture needs mounted external storage, because the photo is written
                        // under saveDir.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // The old temp.jpg is deleted and an empty file is created, so the
                            // camera output never mixes with an earlier capture. If creating the
                            // file fails, the tap ends without starting the camera.
                            mPhotoFile = new File(saveDir, "temp.jpg");
                            mPhotoFile.delete();
                            if (!mPhotoFile.exists()) {
                                mPhotoFile.getParentFile().mkdirs();
                                try {
                                    mPhotoFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            Uri imageUri;
                            // From API 24, file URIs may not be passed to another app, so a
                            // FileProvider content URI with this authority is given; older
                            // versions take the plain file URI.
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUri = FileProvider.getUriForFile(MyInfoActivity.this, "com.selvivia.miyu.fileprovider", mPhotoFile);
                            } else {
                                imageUri = Uri.fromFile(mPhotoFile);
                            }
                            Intent intentZheng = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera write the image into mPhotoFile, which
                            // is why onActivityResult reads that file and ignores the returned
                            // intent.
                            intentZheng.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intentZheng, ZHENG_CAMERA_RESULT);
                        } else {
                            ToastUtil.showToast(MyInfoActivity.this, "sdcard无效或没有插入");
                        }
                    }
                } else {
                    // Devices below API 23 take the same capture steps without a runtime
                    // permission check.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        mPhotoFile = new File(saveDir, "temp.jpg");
                        mPhotoFile.delete();
                        if (!mPhotoFile.exists()) {
                            mPhotoFile.getParentFile().mkdirs();
                            try {
                                mPhotoFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        Uri imageUri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(MyInfoActivity.this, "com.selvivia.miyu.fileprovider", mPhotoFile);
                        } else {
                            imageUri = Uri.fromFile(mPhotoFile);
                        }
                        Intent intentZheng = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intentZheng.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(intentZheng, ZHENG_CAMERA_RESULT);
                    } else {
                        ToastUtil.showToast(MyInfoActivity.this, "sdcard无效或没有插入");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ZHENG_CAMERA_RESULT && resultCode == RESULT_OK) {
            if (mPhotoFile != null && mPhotoFile.exists()) {
                BitmapFactory.Options option = new BitmapFactory.Options();
                // Example: a 4000x3000 capture decodes to a 500x375 bitmap before compressImage,
                // which keeps memory low.
                option.inSampleSize = 8;//图片宽高都为原来的八分之一
                bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath(), option);
                // compressImage recycles the bitmap it is given, so the bitmap field is not usable
                // after this line; mPhotoFile now names the compressed copy, not temp.jpg.
                mPhotoFile = compressImage(bitmap);
                imageupdate(mPhotoFile);
            }
        }
        if (requestCode == ZHENG_RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // The DATA column gives the file path of a media-store item. The picked file is
            // uploaded as it is, without downsampling or compression.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // An empty cursor gives a null path, which is handled below.
            String picturePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            cursor.close();
            // A provider that gives no file path leaves the photos as they are.
            if (picturePath == null) {
                return;
            }
            File file = new File(picturePath);
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = 8;
            imageupdate(file);
        }
    }

    /**
     * Encodes the bitmap as JPEG and lowers the quality by 10 until the size is 500 KB or less,
     * then writes the bytes to a file at the external storage root and returns it. Example: 1,300
     * KB at quality 100 is encoded again at 90, 80 and so on until the KB count drops to 500. The
     * test uses integer division, so 512,999 bytes counts as 500 and passes. The input bitmap is
     * recycled before returning, and the File is returned even when writing it failed.
     */
    public static File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        int options = 100;

        while (baos.toByteArray().length / 1024 > 500) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;
        }

        String path = Environment.getExternalStorageDirectory()+"/";
        File compressedImageFile = null;
        try {
            // The file name is the current local time to the second, followed by .png.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String filename = format.format(new Date(System.currentTimeMillis()));
            compressedImageFile = new File(path + filename + ".png");
            FileOutputStream fos = new FileOutputStream(compressedImageFile);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();

            } catch (IOException e) {
                Log.e("tag", e.getMessage());
                e.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            Log.e("tag", e.getMessage());
            e.printStackTrace();
        }
        recycleBitmap(image);
        return compressedImageFile;
    }

    /**
     * Recycles each bitmap given, skipping null entries and ones already recycled; a null array
     * does nothing.
     */
    public static void recycleBitmap (Bitmap... bitmaps) {
        if (bitmaps==null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.myinfo_activity;
    }

    /**
     * The selectable range runs from the fixed start string below to the day the picker is built
     * during initData, both turned into millisecond timestamps.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false);
        long endTimestamp = DateFormatUtils.str2Long(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())), false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The picked timestamp is formatted once for display and again for the star sign.
                // getAstro takes parts 1 and 2 of a '-' split as month and day, so timeStampYMD
                // must give year-month-day joined by '-'. Integer.valueOf reads a padded part such
                // as "03" as 3.
                tv_Shengri.setText(TimeUntil.timeStampYMD(timestamp));
                tv_Xinzuo.setText(getAstro(Integer.valueOf(TimeUntil.timeStampYMD(timestamp).split("-")[1]), Integer.valueOf(TimeUntil.timeStampYMD(timestamp).split("-")[2])));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * Dispatches every bound tap. The head image sets imagetype 0 before the source menu. The
     * birthday opens the picker at the shown date, or at a default when that is empty. Each of the
     * four list fields passes its list, title, current value and tag to the shared dialog, whose
     * callback in initData stores the choice. Submit runs setuserinfo.
     */
    @OnClick({R.id.iv_back, R.id.tv_righttitle, R.id.tv_myinfo_activity_touxiang, R.id.tv_myinfo_activity_shengri, R.id.tv_myinfo_activity_xinzuo, R.id.tv_myinfo_activity_changzhudi, R.id.tv_myinfo_activity_shengao
            , R.id.tv_myinfo_activity_tizhong, R.id.tv_myinfo_activity_xuli, R.id.tv_myinfo_activity_huny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_myinfo_activity_touxiang:
                imagetype = 0;
                camer();
                break;
            case R.id.tv_myinfo_activity_shengri:
                mDatePicker.show(tv_Shengri.getText().toString().isEmpty() ? "1990-10-1" : tv_Shengri.getText().toString());
                break;
            case R.id.tv_myinfo_activity_changzhudi:
                address();
                break;
            case R.id.tv_myinfo_activity_shengao:
                saiXuanDiaLog.setDetailsBean(sglist, "请选择身高", sengao, 1);
                saiXuanDiaLog.show();
                break;
            case R.id.tv_myinfo_activity_tizhong:
                saiXuanDiaLog.setDetailsBean(tzlist, "请选择体重", tizhong, 2);
                saiXuanDiaLog.show();
                break;
            case R.id.tv_myinfo_activity_xuli:
                saiXuanDiaLog.setDetailsBean(xllist, "请选择学历", xueli, 3);
                saiXuanDiaLog.show();
                break;
            case R.id.tv_myinfo_activity_huny:
                saiXuanDiaLog.setDetailsBean(qglist, "请选择婚姻情况", qingan, 4);
                saiXuanDiaLog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_righttitle:
                setuserinfo();
                break;
        }
    }

    /**
     * Maps a month from 1 to 12 and a day to a star sign; any other month makes the array lookup
     * throw. arr[month-1] is the first day of the later sign in that month, and earlier days take
     * the sign one index lower. Month 3 day 25 gives index 3, 白羊座; month 3 day 10 gives index 2,
     * 双鱼座; month 1 day 5 gives index 0, 摩羯座. Month 12 day 25 gives index 12, which is why 摩羯座 also
     * ends the 13-entry array.
     */
    private String getAstro(int month, int day) {
        String[] astro = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};//astro是一个星座名称的数组
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};//arr是两个星座分隔日，阳历（公历）
        int index = month;//index初始为月份数字，1代表1月，12代表12月
        // 所查询日期在分隔日的前面，索引-1，例如2月18日，在2月19日前，则索引值为1，即水瓶座
        if (day < arr[month - 1]) {
            index = index - 1;
        }
        // 返回索引指向的星座string
        return astro[index];
    }

    /**
     * Reads province.json from assets into ShengBean objects and fills the three aligned picker
     * lists: each province's city names, and for each city its area names. A city without areas
     * gets one empty string, which later makes the address text end in "-"; setuserinfo splits
     * with limit -1 so that empty area is kept.
     */
    private void parseData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        List<ShengBean> shengBeans = new Gson().fromJson(JsonData, new TypeToken<List<ShengBean>>() {
        }.getType());
        options1Items = shengBeans;
        for (int i = 0; i < shengBeans.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < shengBeans.get(i).city.size(); c++) {//遍历该省份的所有城市
                String CityName = shengBeans.get(i).city.get(c).name;
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                //如果无地区数据，建议添加空字符串，防止数据错位
                if (shengBeans.get(i).city.get(c).area == null || shengBeans.get(i).city.get(c).area.size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(shengBeans.get(i).city.get(c).area);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Builds a new three-level picker from the parseData lists on each tap. The three selected
     * indexes address all three lists at once and are joined with '-' as province-city-area, the
     * form that setuserinfo splits.
     */
    private void address() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);
                tv_Changzhudi.setText(tx);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择地区")//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(R.color.main_color)//标题文字颜色
                .setSubmitColor(R.color.main_color)//确定按钮文字颜色
                .setCancelColor(R.color.color_999999)//取消按钮文字颜色
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Sends the file as the multipart part "img", with an imagetype field and a req field holding
     * a timestamp JSON passed through UrlJson. On success the returned imgUrl is placed using
     * imagetype, clickReplace and clickPosition as they are when the response arrives. On failure
     * nothing changes.
     */
    public void imageupdate(File file) {
        JsonObject object = new JsonObject();
        object.addProperty("timestamp", System.currentTimeMillis());
        RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), file);
        //创建一个请求实体对象 MultipartBody
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("img", file.getName(), image)
                .addFormDataPart("imagetype", "multipart/form-data")
                .addFormDataPart("req", new UrlJson().urljson(object)).build();
        addSubscriber(loginModel.upload(multipartBody), new BaseSubscriber<HttpResult<ImageUrlBean>>() {
            @Override
            protected void onSuccess(HttpResult<ImageUrlBean> result) {
                if (imagetype == 0) {
                    heardimageurl = result.data.imgUrl;
                    Glide.with(MyInfoActivity.this).load(heardimageurl).into(tv_Touxiang);
                } else if (imagetype == 1) {
                    // A new photo goes to the front. With five photos and the tile (six entries),
                    // the insert makes seven and remove(6) drops the tile, so the grid shows six
                    // photos and no add tile. With fewer entries the tile stays last.
                    if (!clickReplace) {
                        imageurllist.add(0, result.data.imgUrl);
                        if (imageurllist.size() == 7){
                            imageurllist.remove(6);
                        }
                        adapter.clearn().addAll(imageurllist).notifyDataSetChanged();
                    } else {
                        // A replacement keeps the size and order of the list and only swaps the
                        // URL at the tapped position.
                        imageurllist.set(clickPosition, result.data.imgUrl);
                        adapter.clearn().addAll(imageurllist).notifyDataSetChanged();
                    }

                } else {
                    if (!clickReplace) {
                        ysimageurllist.add(0, result.data.imgUrl);
                        if (ysimageurllist.size() == 7){
                            ysimageurllist.remove(6);
                        }
                        ysadapter.clearn().addAll(ysimageurllist).notifyDataSetChanged();
                    } else {
                        ysimageurllist.set(clickPosition, result.data.imgUrl);
                        ysadapter.clearn().addAll(ysimageurllist).notifyDataSetChanged();
                    }
                }

            }

            @Override
            protected void onFail(String errorMsg) {
            }
        });
    }

    /**
     * Lays the public grid out in three columns with spacing and stores the adapter in the field
     * that all later updates use.
     */
    private void setPhotoAdapter(MultiTypeItemAdapter adapter2) {
        rcl_Gongkai.setLayoutManager(new GridLayoutManager(this, 3));
        rcl_Gongkai.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        rcl_Gongkai.setAdapter(adapter2);
        adapter = adapter2;
    }

    /**
     * Builds the public grid adapter with two delegates chosen per entry: a non-empty string is a
     * photo and the empty string is the add tile. Tapping a photo replaces it, its delete button
     * removes it, and tapping the tile adds one. Adding and replacing go through camer() and
     * imageupdate with imagetype 1.
     */
    private void getPhotoAdapter() {
        adapter = new MultiTypeItemAdapter<String>()
                .addItemViewDelegate(new ItemViewDelegate<String>() {
                    @Override
                    public boolean isForViewType(String o, int viewType) {
                        return !o.isEmpty();
                    }

                    @Override
                    public void convert(ViewHolder holder, String data, int position) {
                        Glide.with(MyInfoActivity.this).load(data).into((ImageView) holder.getView(R.id.ivImg));
                        holder.setOnClickListener(R.id.ivImg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imagetype = 1;
                                clickReplace = true;
                                // position is the row position captured at bind time; imageupdate
                                // later writes the new URL there.
                                clickPosition = position;
                                camer();
                            }
                        });
                        holder.setOnClickListener(R.id.ivDel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If the list was full (six photos, no tile), five remain and the
                                // tile is appended so that one more can be added; otherwise the
                                // tile is already present and stays last. Example: six photos p1
                                // to p6, delete p2, and the list becomes p1, p3 to p6, "".
                                imageurllist.remove(position);
                                if (imageurllist.size() == 5 && !imageurllist.contains("")){
                                    imageurllist.add("");
                                }
                                adapter.clearn().addAll(imageurllist).notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_myinfo_gridephotoview;
                    }
                })
                .addItemViewDelegate(new ItemViewDelegate<String>() {
                    @Override
                    public boolean isForViewType(String o, int viewType) {
                        return o.isEmpty();
                    }

                    @Override
                    public void convert(ViewHolder holder, String data, int position) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imagetype = 1;
                                clickReplace = false;
                                camer();
                            }
                        });
                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_myinfo_photo;
                    }
                });

        setPhotoAdapter(adapter);

    }

    private void setpriPhotoAdapter(MultiTypeItemAdapter adapter2) {
        rcl_Yis.setLayoutManager(new GridLayoutManager(this, 3));
        rcl_Yis.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        rcl_Yis.setAdapter(adapter2);
        ysadapter = adapter2;
    }

    /**
     * Same structure as getPhotoAdapter for the private grid, using ysimageurllist, ysadapter and
     * imagetype 2.
     */
    private void getpriPhotoAdapter() {
        ysadapter = new MultiTypeItemAdapter<String>()
                .addItemViewDelegate(new ItemViewDelegate<String>() {
                    @Override
                    public boolean isForViewType(String o, int viewType) {
                        return !o.isEmpty();
                    }

                    @Override
                    public void convert(ViewHolder holder, String data, int position) {
                        Glide.with(MyInfoActivity.this).load(data).into((ImageView) holder.getView(R.id.ivImg));
                        holder.setOnClickListener(R.id.ivImg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imagetype = 2;
                                clickReplace = true;
                                clickPosition = position;
                                camer();
                            }
                        });
                        holder.setOnClickListener(R.id.ivDel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ysimageurllist.remove(position);
                                if (ysimageurllist.size() == 5 && !ysimageurllist.contains("")){
                                    ysimageurllist.add("");
                                }
                                ysadapter.clearn().addAll(ysimageurllist).notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_myinfo_gridephotoview;
                    }
                })
                .addItemViewDelegate(new ItemViewDelegate<String>() {
                    @Override
                    public boolean isForViewType(String o, int viewType) {
                        return o.isEmpty();
                    }

                    @Override
                    public void convert(ViewHolder holder, String data, int position) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imagetype = 2;
                                clickReplace = false;
                                camer();
                            }
                        });
                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.item_myinfo_photo;
                    }
                });
        setpriPhotoAdapter(ysadapter);

    }

    /**
     * Requests the profile with the argument "0" and fills every view and choice field from it.
     * The server's photo lists become the working lists themselves. Education and marriage arrive
     * as code strings and are turned back into the labels that setuserinfo expects. Every text
     * field is read with isEmpty(), so the response must carry non-null strings.
     */
    private void getuserinfo() {
        addSubscriber(loginModel.getUserData("0"), new BaseSubscriber<HttpResult<GetUserDataBean>>() {
            @Override
            protected void onSuccess(HttpResult<GetUserDataBean> result) {
                heardimageurl = result.data.headImg;
                if (!heardimageurl.isEmpty()) {
                    Glide.with(MyInfoActivity.this).load(heardimageurl).into(tv_Touxiang);
                }
                if (!result.data.nickName.isEmpty()) {
                    tv_Nicheng.setText(result.data.nickName);
                }
                if (!result.data.birthdayYear.isEmpty()) {
                    // The birthday is rebuilt as year-month-day so that setuserinfo can split it
                    // again; the star sign uses the numeric month and day.
                    tv_Shengri.setText(result.data.birthdayYear + "-" + result.data.birthdayMonth + "-" + result.data.birthdayDay);
                    tv_Xinzuo.setText(getAstro(Integer.valueOf(result.data.birthdayMonth), Integer.valueOf(result.data.birthdayDay)));
                }
                if (!result.data.city.isEmpty()) {
                    // Shown only when a city is present, in the same province-city-area form that
                    // the region picker writes.
                    tv_Changzhudi.setText(result.data.province + "-" + result.data.city + "-" + result.data.area);
                }
                imageurllist = result.data.publicImgs;
                // Six photos fill the grid, so no tile is added then; with 0 to 5 photos, one
                // empty entry is appended last.
                if (result.data.publicImgs.size() != 6){
                    imageurllist.add("");
                }
                adapter.addAll(imageurllist).notifyDataSetChanged();
                if (!result.data.introduction.isEmpty()) {
                    et_Qianming.setText(result.data.introduction);
                }
                if (!result.data.height.isEmpty()) {
                    sengao = result.data.height;
                    tv_Shengao.setText(sengao + "cm");
                }
                if (!result.data.weight.isEmpty()) {
                    tizhong = result.data.weight;
                    tv_Tizhong.setText(tizhong + "kg");
                }
                // When education is empty, only xueli is set and tv_Xuli stays blank, so
                // setuserinfo asks the user to choose. Codes "0" to "5" map to labels, for example
                // "3" to 本科, and any other value shows 海归.
                if (result.data.education.isEmpty()){
                    xueli = "未填写";
                } else if (result.data.education.equals("0")){
                    tv_Xuli.setText("未填写");
                    xueli = "未填写";
                } else if (result.data.education.equals("1")){
                    tv_Xuli.setText("高中及以下");
                    xueli = "高中及以下";
                } else if (result.data.education.equals("2")){
                    tv_Xuli.setText("专科");
                    xueli = "专科";
                } else if (result.data.education.equals("3")){
                    tv_Xuli.setText("本科");
                    xueli = "本科";
                } else if (result.data.education.equals("4")){
                    tv_Xuli.setText("硕士");
                    xueli = "硕士";
                } else if (result.data.education.equals("5")){
                    tv_Xuli.setText("博士");
                    xueli = "博士";
                } else {
                    tv_Xuli.setText("海归");
                    xueli = "海归";
                }

                // Marriage follows the same pattern: an empty value sets only qingan, "0" shows
                // 未填写, "1" to "3" map to 未婚, 已婚 and 离异, and any other value shows 丧偶.
                if (result.data.marriage.isEmpty()){
                    qingan = "未填写";
                } else if (result.data.marriage.equals("0")){
                    qingan = "未填写";
                    tv_Huny.setText("未填写");
                } else if (result.data.marriage.equals("1")){
                    qingan = "未婚";
                    tv_Huny.setText("未婚");
                } else if (result.data.marriage.equals("2")){
                    qingan = "已婚";
                    tv_Huny.setText("已婚");
                } else if (result.data.marriage.equals("3")){
                    qingan = "离异";
                    tv_Huny.setText("离异");
                } else {
                    qingan = "丧偶";
                    tv_Huny.setText("丧偶");
                }

                if (!result.data.work.isEmpty()) {
                    et_Zhiye.setText(result.data.work);
                }

                ysimageurllist = result.data.privateImgs;
                if (result.data.privateImgs.size() != 6){
                    ysimageurllist.add("");
                }
                ysadapter.addAll(ysimageurllist).notifyDataSetChanged();
            }

            @Override
            protected void onFail(String errorMsg) {
                // The grids still get their add tiles, so photos can be added.
                showToast(errorMsg);
                // Before any photo has been added each list is empty, so each grid then shows only
                // the add tile.
                imageurllist.add("");
                adapter.addAll(imageurllist).notifyDataSetChanged();
                ysimageurllist.add("");
                ysadapter.addAll(ysimageurllist).notifyDataSetChanged();
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first missing one with a toast. It then
     * strips the add tiles, joins each photo list into a comma string, maps the education and
     * marriage labels to codes and sends everything in one edit request.
     */
    private void setuserinfo() {
        if (heardimageurl.isEmpty()) {
            showToast("请上传头像！");
            return;
        }
        if (tv_Nicheng.getText().toString().isEmpty()) {
            showToast("请填写昵称！");
            return;
        }
        if (tv_Shengri.getText().toString().isEmpty()) {
            showToast("请选择出生日期！");
            return;
        }

        if (tv_Changzhudi.getText().toString().isEmpty()) {
            showToast("请选择常驻地！");
            return;
        }
        // A size of 1 means only the add tile is left, so there is no public photo yet.
        if (imageurllist.size() == 1) {
            showToast("请上传公开照！");
            return;
        }
        if (et_Qianming.getText().toString().isEmpty()) {
            showToast("请填写个性签名！");
            return;
        }

        if (tv_Shengao.getText().toString().isEmpty()) {
            showToast("请选择身高！");
            return;
        }
        if (tv_Tizhong.getText().toString().isEmpty()) {
            showToast("请选择体重！");
            return;
        }
        if (tv_Xuli.getText().toString().isEmpty()) {
            showToast("请选择学历！");
            return;
        }

        if (et_Zhiye.getText().toString().isEmpty()) {
            showToast("请输入职业！");
            return;
        }
        if (tv_Huny.getText().toString().isEmpty()) {
            showToast("请选择婚姻状况！");
            return;
        }

        if (ysimageurllist.size() == 1) {
            showToast("请上私密照！");
            return;
        }

        // Every update above keeps the tile last, so removing the final element drops it. Example:
        // "a", "b", "" becomes "a", "b", joined as "a,b,", and the substring then cuts the
        // trailing comma.
        if (imageurllist.contains("")){
            imageurllist.remove(imageurllist.size()-1);
        }
        String pubimage = "";
        if (imageurllist != null && imageurllist.size() != 0) {
            StringBuilder builders = new StringBuilder();
            for (String str : imageurllist) {
                builders.append(str + ",");
            }
            pubimage = builders.toString();
            pubimage = pubimage.substring(0, pubimage.length() - 1);
        }

        if (ysimageurllist.contains("")){
            ysimageurllist.remove(ysimageurllist.size()-1);
        }
        String priimages = "";
        if (ysimageurllist != null && ysimageurllist.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (String str : ysimageurllist) {
                builder.append(str + ",");
            }
            priimages = builder.toString();
            priimages = priimages.substring(0, priimages.length() - 1);
        }
        // Labels come from xllist or getuserinfo; the five named ones map to 1 to 5, and any other
        // label, 海归 or 未填写 included, maps to 6.
        int xueliCode = 0;
        if (xueli.equals("高中及以下")) {
            xueliCode = 1;
        } else if (xueli.equals("专科")) {
            xueliCode = 2;
        } else if (xueli.equals("本科")) {
            xueliCode = 3;
        } else if (xueli.equals("硕士")) {
            xueliCode = 4;
        } else if (xueli.equals("博士")) {
            xueliCode = 5;
        } else {
            xueliCode = 6;
        }

        int qinganCode = 0;
        // 选择列表中的"单身"与服务端的"未婚"对应同一个值
        if (qingan.equals("未婚") || qingan.equals("单身")) {
            qinganCode = 1;
        } else if (qingan.equals("已婚")) {
            qinganCode = 2;
        } else if (qingan.equals("离异")) {
            qinganCode = 3;
        } else {
            qinganCode = 4;
        }

        // The loading indicator stays up until one of the callbacks below hides it.
        showBaseLoading("");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", System.currentTimeMillis());
        jsonObject.addProperty("appName", "蜜遇");
        // The address text is "province-city-area" and the birthday "year-month-day", so indexes
        // 0..2 are taken after splitting on "-". No part may itself contain "-". The area may be
        // empty, so its split keeps a trailing empty part.
        jsonObject.addProperty("area", tv_Changzhudi.getText().toString().split("-", -1)[2]);
        jsonObject.addProperty("birthdayDay", tv_Shengri.getText().toString().split("-")[2]);
        jsonObject.addProperty("birthdayMonth", tv_Shengri.getText().toString().split("-")[1]);
        jsonObject.addProperty("birthdayYear", tv_Shengri.getText().toString().split("-")[0]);
        jsonObject.addProperty("city", tv_Changzhudi.getText().toString().split("-")[1]);
        jsonObject.addProperty("education", xueliCode);
        // Height and weight are sent as bare numbers, without the cm and kg that the views show.
        jsonObject.addProperty("height", sengao);
        jsonObject.addProperty("introduction", et_Qianming.getText().toString());
        jsonObject.addProperty("marriage", qinganCode);
        jsonObject.addProperty("nickName", tv_Nicheng.getText().toString());
        jsonObject.addProperty("province", tv_Changzhudi.getText().toString().split("-")[0]);
        jsonObject.addProperty("weight", tizhong);
        jsonObject.addProperty("work", et_Zhiye.getText().toString());
        jsonObject.addProperty("headImg", heardimageurl);
        jsonObject.addProperty("publicImgs", pubimage);
        jsonObject.addProperty("privateImgs", priimages);
        addSubscriber(loginModel.editUserData(jsonObject), new BaseSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult result) {
                hideBaseLoading();
                // SpHelper.setzlwzd stores "100" before the page closes.
                SpHelper.setzlwzd(MyInfoActivity.this, "100");
                finish();
            }

            @Override
            protected void onFail(String errorMsg) {
                // On failure the page stays open with what was entered, and the server message is
                // shown. The add tiles removed for submitting come back.
                hideBaseLoading();
                showToast(errorMsg);
                // A list that held six photos had no tile, so none is added back; a shorter list
                // gets its tile again at the end.
                if (imageurllist.size() != 6) {
                    imageurllist.add("");
                }
                if (ysimageurllist.size() != 6) {
                    ysimageurllist.add("");
                }
            }
        });
    }
}
