/*
 * Shows the signed-in user's profile and lets the user change the head photo, sex, school and
 * nickname. On start it asks PersonalInfoPresenter for the user, and setUserInfo fills the views
 * and the fields headerImg, sex, school and nickname. For a photo, the dialog choice leads to a
 * gallery pick or a camera shot, then onActivityResult, startUpload, setPic (which writes a
 * downsampled copy to a temp file) and the presenter's upload. After that, uploadSucc builds
 * headerImg, updateUserInfo("head") sends it, and updateSucc reloads the image and caches values.
 * Sex and school changes skip the upload and go straight to updateUserInfo.
 */
package com.spark.qyt.spark_qyt.ui.personalinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.ui.altername.AlterNicknameActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.shool.SchoolActivity;
import com.spark.qyt.spark_qyt.utils.OssUtil;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.utils.frescoutils.Phoenix;
import com.spark.qyt.spark_qyt.widget.LogoutDialog;
import com.spark.qyt.spark_qyt.widget.PhotoSelectDialog;
import com.spark.qyt.spark_qyt.widget.SexSelectDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> implements PhotoSelectDialog.OnSelectListener,
		PersonalInfoContract.View {

	//选择系统图片的请求码
	private static final int REQUEST_CODE_PICK_IMAGE = 0x100;
	//选择拍照的请求码
	private static final int REQUEST_TAKE_PHOTO = 0x101;
	//选择学校的请求码
	private static final int REQUEST_CODE_SELECT_SCHOOL = 0x102;
	//修改昵称的请求码
	private static final int REQUEST_CODE_ALTER_NAME = 0x103;

	@BindView(R.id.iv_toolbar_left)
	ImageView barLeft;
	@BindView(R.id.tv_toolbar_title)
	TextView barTitle;
	//头像
	@BindView(R.id.iv_head_photo)
	SimpleDraweeView headPhoto;
	//性别
	@BindView(R.id.tv_sex)
	TextView sexTextView;
	//学校
	@BindView(R.id.tv_school)
	TextView schoolTextView;
	//昵称
	@BindView(R.id.tv_nickname)
	TextView nicknameTextView;
	//电话
	@BindView(R.id.tv_phone)
	TextView phone;
	//oss上传的名称
	private String objectKey = "";
	// 待上传的文件路径
	private String uploadFilePath;
	/**
	 * Stays empty until setUserInfo or uploadSucc sets it, and it is what a "head" update sends.
	 */
	private String headerImg = "";
	/**
	 * Holds "1" for male or "2" for female, the codes setUserInfo reads and onSelect writes.
	 */
	private String sex;
	private String school;
	private String nickname;

	//用户信息sp
	SPUtils userSp = new SPUtils("user");
	//第一次登录sp
	SPUtils first = new SPUtils("first");
	private String lastGradeId;
	private String removeWrongStatus;
	/**
	 * Set by dispatchTakePictureIntent and read by setPic when it is given a null uri, which is
	 * the camera case.
	 */
	Uri photoURI;

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_personal_info;
	}

	@Override
	protected void initEventAndData() {
		barLeft.setVisibility(View.VISIBLE);
		barTitle.setText("个人信息");
		loadData();
	}

	public void loadData() {
		mPresenter.getUserInfo();
	}

	@OnClick(R.id.iv_toolbar_left)
	public void back() {
		finish();
	}

	@OnClick(R.id.tv_logout)
	@Override
	public void logout() {
		// Copies the phone cached by setUserInfo from the "user" store into the "first" store
		// before the dialog is shown.
		first.putString("phone", userSp.getString("phone"));
		DialogFragment dialogFragment = new LogoutDialog();
		dialogFragment.show(getSupportFragmentManager(), "logout");
	}

	@Override
	public void setUserInfo(UserDetailBean user) {
		headerImg = user.getHeaderImg();
		nickname = user.getNickname();
		school = user.getSchool();
		sex = user.getSex();
		Phoenix.with(headPhoto)
				.load(headerImg);
		nicknameTextView.setText(nickname);
		String _sex = "";
		// Any value other than "1" or "2", null included, leaves the sex label blank.
		if ("1".equals(sex)) {
			_sex = "男";
		} else if ("2".equals(sex)) {
			_sex = "女";
		}
		sexTextView.setText(_sex);
		schoolTextView.setText(school);
		phone.setText(user.getPhone());
		// Cached here so that logout can copy it later.
		userSp.putString("phone", user.getPhone());
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {
		// showProgress does nothing on this screen, so this only ends a loading state that
		// BaseActivity manages.
		hindLoading();
	}

	@Override
	public void updateSucc() {
		// Stores headerImg and sex after every successful update, whichever field changed; school
		// is shown but not cached.
		Phoenix.with(headPhoto)
				.load(headerImg);
		userSp.putString("headerImg", headerImg);
		userSp.putString("sex", sex);
	}

	@OnClick(R.id.ll_head_photo)
	public void photo() {
		DialogFragment dialogFragment = new PhotoSelectDialog();
		dialogFragment.show(getSupportFragmentManager(), "photoDialog");
	}

	@OnClick(R.id.ll_alter_nickname)
	@Override
	public void alterName() {
		Intent intent = new Intent(this, AlterNicknameActivity.class);
		intent.putExtra("nickname", nicknameTextView.getText().toString());
		startActivityForResult(intent, REQUEST_CODE_ALTER_NAME);
	}

	private void startUpload(Uri uri) {
		setPic(uri);
		// The UUID's 36 characters minus 4 dashes give a 32-character key. headerImg is set from it
		// only in uploadSucc, which then calls updateUserInfo("head").
		objectKey = UUID.randomUUID().toString().trim().replaceAll("-", "");
		// When setPic could not decode or write the picture, no upload starts and no progress is
		// shown.
		if (!TextUtils.isEmpty(uploadFilePath)) {
			mPresenter.upLoadImg(objectKey, uploadFilePath);
		}
	}

	@Override
	public void uploadSucc() {
		// The public image address is the endpoint string followed by the 32-character key that
		// upLoadImg used.
		headerImg = getString(R.string.oss_endpoint) + objectKey;
		updateUserInfo("head");
	}

	@OnClick(R.id.ll_school)
	public void selectSchool() {
		Intent intent = new Intent(this, SchoolActivity.class);
		startActivityForResult(intent, REQUEST_CODE_SELECT_SCHOOL);
	}

	@OnClick(R.id.ll_sex)
	public void setSex(View view) {
		DialogFragment dialogFragment = new SexSelectDialog();
		dialogFragment.show(getSupportFragmentManager(), "sexDialog");
	}

	@Override
	public void showError(String msg) {
		// Only messages containing "401" are acted on, by opening the login screen and showing a
		// toast; other errors are dropped here.
		if (msg.contains("401")) {
			startActivity(new Intent(this, LoginActivity.class));
			ToastUtil.shortShow("您的身份已过期，请重新登录");
		}
	}

	@Override
	public void onSelect(TextView textView) {
		// Serves both PhotoSelectDialog and SexSelectDialog, telling them apart by the chosen
		// item's text, so these strings must match the dialogs' labels exactly.
		String item = textView.getText().toString();
		if (item.equals("从相册选择")) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
		} else if (item.equals("拍照")) {
			dispatchTakePictureIntent();
		} else if (item.equals("男生")) {
			// The label and field change before the server answers, and they are not rolled back
			// if the update fails.
			sexTextView.setText("男");
			sex = "1";
			updateUserInfo("sex");
		} else if (item.equals("女生")) {
			sexTextView.setText("女");
			sex = "2";
			updateUserInfo("sex");
		}
	}

	//拍照
	private void dispatchTakePictureIntent() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			photoURI = OssUtil.getOutputMediaFileUri(OssUtil.MEDIA_TYPE_IMAGE);
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
			startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (Activity.RESULT_OK == resultCode) {
			if (requestCode == (REQUEST_CODE_PICK_IMAGE)) {
				Uri uri = data.getData();
				startUpload(uri);
			} else if (requestCode == (REQUEST_TAKE_PHOTO)) {
				// The camera writes into photoURI through EXTRA_OUTPUT, so null tells setPic to
				// read that file instead of the intent data.
				startUpload(null);
			} else if (requestCode == REQUEST_CODE_SELECT_SCHOOL) {
				school = data.getStringExtra("schoolName");
				schoolTextView.setText(school);
				updateUserInfo("school");
			} else if (requestCode == REQUEST_CODE_ALTER_NAME) {
				nickname = data.getStringExtra("nickname");
				nicknameTextView.setText(nickname);
				// The new nickname is shown and cached in userSp; this branch does not call
				// updateUserInfo.
				userSp.putString("nickname", nickname);
			}
		}
	}

	/**
	 * Turns the chosen image into a temp file sized for the head view and sets uploadFilePath to
	 * it, or leaves the path null.
	 */
	private void setPic(Uri uri) {
		// Get the dimensions of the View
		String path;
		if (uri != null) {
			path = OssUtil.getImageAbsolutePath(PersonalInfoActivity.this, uri);
		} else {
			path = OssUtil.getImageAbsolutePath(PersonalInfoActivity.this, photoURI);
		}
		// These are the view's current pixel sizes, which give the target for downsampling.
		int targetW = headPhoto.getWidth();
		int targetH = headPhoto.getHeight();

		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without loading any pixels.
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bmOptions);
		int photoW = bmOptions.outWidth;
		int photoH = bmOptions.outHeight;

		// Determine how much to scale down the image
		int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

		// Decode the image file into a Bitmap sized to fill the View
		bmOptions.inJustDecodeBounds = false;
		// scaleFactor is the smaller integer ratio, so the image is still at least as large as the
		// view. For example, a 3000x4000 photo and a 200x200 view give min(15, 20) = 15, which
		// BitmapFactory rounds down to a power of two, 8, giving 375x500.
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;

		Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
		// Cleared first: a picture that cannot be decoded or written uploads nothing, not the last one.
		uploadFilePath = null;
		if (bitmap == null) {
			return;
		}

//       数据写入文件，进行上传
		try {
			// A new temp file with a random name is made in the app's own pictures folder on each
			// call. uploadFilePath is set only after the write finishes.
			File storageDir = getExternalFilesDir(
					Environment.DIRECTORY_PICTURES);
			File image = File.createTempFile(
					"spark_head_photo",  /* prefix */
					".jpg",         /* suffix */
					storageDir      /* directory */
			);
			FileOutputStream fos = new FileOutputStream(image);
			// The bitmap is written as PNG, a format for which Android ignores the quality
			// argument.
			bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
			fos.flush();
			fos.close();
			uploadFilePath = image.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a request carrying only the named field, with every other field left null. For
	 * example, "sex" sends just sex = "1" or "2", and an unknown key sends an empty model.
	 */
	private void updateUserInfo(String what) {
		PersonalModel bean = new PersonalModel();
		switch (what) {
			case "head":
				bean.headerImg = headerImg;
				break;
			case "sex":
				bean.sex = sex;
				break;
			case "school":
				bean.school = school;
				break;
			default:
				break;
		}
		mPresenter.updateUserInfo(bean);
	}
}
