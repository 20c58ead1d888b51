/*
 * Runs runtime permission requests through RxPermissions from two entry points. grant is reached
 * from a click view or the explanation dialog, and grantLaucher runs at startup with a callback.
 * Both reset the shared counters, build a list from PermissionsManager.permissions according to
 * the channel, and handle one Permission per emission; countPermission advances processedCount,
 * and the handler acts when it equals the list size. The click path replays the original click on
 * success, or shows a toast or a settings dialog on failure. The startup path reports the result
 * to OnGrantListener and clears isGrantRunning.
 */
package com.dornemex.best.manager;

import a.day.isport.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.elneren.get.common.LubanCommonLbAdConfig;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dornemex.best.dialog.GrantDialog;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.CommonToastUtils;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.common.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class GrantManger {

	/**
	 * Set when the user taps the settings button, and stays true until resetGrantSet clears it.
	 */
	private boolean grantSet = false;   //检测从授权页面返回之后，是否进行了授权设置，独立在此 处理 不影响其他逻辑

	/**
	 * Counts permissions whose result asks for a rationale; a nonzero count picks the retry toast
	 * over the settings dialog.
	 */
	private int rationaleCount;   //授权被拒绝 次数

	/**
	 * Compared with the requested list size to find the emission on which the final decision is
	 * made.
	 */
	private int processedCount;  //授权请求 次数

	private int grantedCount; //授权成功次数

	/**
	 * 是否正在授权
	 */
	public boolean isGrantRunning = false;

	/**
	 * Saved by clickViewByGrant so the dialog listener can later call grant with the same activity
	 * and view.
	 */
	private FragmentActivity activity;

	private View clickView;

	private GrantDialog grantDialog;

	private AlertDialog alertDialog;

	private GrantManger() {}

	/**
	 * 获得实例对象
	 */
	public static GrantManger getInstance() {
		return GrantMangerHolder.instance;
	}

	/**
	 * 获取权限对应文字权限说明
	 */
	private String getPermissionLabel(String permission) {
		// Any other permission yields an empty label, which adds nothing to the settings message.
		String label = "";

		switch (permission) {
			case Manifest.permission.READ_PHONE_STATE:
				label = "设备信息";
				break;

			case Manifest.permission.ACCESS_FINE_LOCATION:
			case Manifest.permission.ACCESS_COARSE_LOCATION:
				label = "位置信息";
				break;

			case Manifest.permission.WRITE_EXTERNAL_STORAGE:
			case Manifest.permission.READ_EXTERNAL_STORAGE:
				label = "存储";
				break;
		}
		return label;
	}

	/**
	 * 弹窗销毁
	 */
	private void dismissDialog() {
		if (grantDialog != null) {
			grantDialog.dismiss();
			grantDialog = null;
		}
	}

	/**
	 * 非限制性的渠道
	 */
	private boolean isNonRestrictedChannel() {
		// Channels 10004 and 10005 count as restricted; on them the startup flow neither requests
		// nor checks storage permissions.
		return CommonUtils.getChannel() != 10005
				&& CommonUtils.getChannel() != 10004;
	}

	/**
	 * 具体权限授权处理流程
	 */
	private void handleEachPermission(FragmentActivity activity, int permissionsLen, StringBuilder stringBuilder,
									  View clickView, Permission permission) throws Exception{

		countPermission(permission);

		// The state is read again from the system instead of taken from this emission, so the
		// final decision covers all three permissions.
		boolean external = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[1]);
		boolean external0 = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[2]);

		boolean readPhone = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[0]);


		if (processedCount == permissionsLen) {
			// The last label is appended without a separator and earlier ones get "、", so the
			// message reads like "设备信息、存储".
			stringBuilder.append(getPermissionLabel(permission.name));
			//判断授权状态
			if (external && external0 && readPhone) {
				// 权限请求成功
				EventBusUtils.post(new EventMessage<String>(10120));
				if (clickView != null) {
					clickView.performClick();
				}
			} else {
				// A rationale flag means the system can still prompt again, so a toast is enough;
				// otherwise the dialog sends the user to app settings.
				if (rationaleCount > 0) {
					CommonToastUtils.showToast("授权失败，请重试");
				} else {
					showSettingsDialog(activity,stringBuilder.toString());
				}
			}
		} else {
			stringBuilder.append(getPermissionLabel(permission.name) + "、");
		}
	}

	private void handleLauncherPermission(FragmentActivity activity, int permissionsLen,OnGrantListener onGrantListener,
									  Permission permission) throws Exception {

		countPermission(permission);
		// Both start as granted so that restricted channels, which never request storage, do not
		// fail on it.
		boolean external = true;
		boolean external0 = true;

		if(isNonRestrictedChannel()){
			external = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[1]);
			external0 = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[2]);
		}

		boolean readPhone = true;
		boolean readPhone2 = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[0]);

		// Channel 10004 never requests phone state, so that check is ignored there.
		if (CommonUtils.getChannel() != 10004){
			readPhone = readPhone2;
		}

		if (processedCount == permissionsLen) {
			//判断授权状态
			isGrantRunning = false;
			if (external && external0 && readPhone) {
				TrackingCategory.onSplashEvent("SplashPermissionSuccess ");
				//成功回调
				if(onGrantListener!=null){
					onGrantListener.end(true);
				}
			} else {
				if(onGrantListener!=null){
					onGrantListener.end(false);
				}
			}
		}
	}

	/**
	 * 计算权限情况
	 */
	private void countPermission(Permission permission){
		if (permission.granted) {
			if (!LubanCommonLbAdConfig.allow_permissions.contains(permission.name)) {
				LubanCommonLbAdConfig.allow_permissions.add(permission.name);
			}
			grantedCount++;
		}
		// 权限被拒绝次数
		if (permission.shouldShowRequestPermissionRationale) {
			rationaleCount++;
		}

		// Each of the two storage permissions adds 2 to processedCount, and any other permission
		// adds 1.
		if (permission.name.equalsIgnoreCase(
				PermissionsManager.permissions[1])
				|| permission.name.equalsIgnoreCase(
				PermissionsManager.permissions[2])) {
			processedCount += 2;
		} else {
			processedCount++;
		}
	}

	/**
	 * 具体授权弹窗显示
	 */
	private void showGrantDialog(FragmentActivity activity, View clickView) {
		// If a dialog is already showing it is kept, so repeated clicks do not stack dialogs.
		if (grantDialog != null && grantDialog.isShowing()) {
			return;
		}
		//弹窗进行展示
		grantDialog = new GrantDialog(activity);
		grantDialog.setOnClickListener(dialogClickListener);
		grantDialog.show();
	}

	private void showSettingsDialog(Context activity, String permission) {
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}
		alertDialog = new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage("系统检测到应用缺少" + permission + "权限,\n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
				.setCancelable(false)
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//使用一个布尔值来存储用户是否从授权页面返回
						grantSet = true;
						dialog.dismiss();
						SystemUtil.appSettingDetail(activity);
					}
				})
				.setNegativeButton("不授权", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * 监听类
	 */
	private View.OnClickListener dialogClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the confirm button is handled; any other id does nothing and leaves the dialog
			// open.
			switch (v.getId()) {
				case R.id.tv_sure_grant:
					dismissDialog();
					grant(activity,clickView);
					break;
			}
		}
	};

	/**
	 * 通过View去进行授权的操作
	 */
	public void clickViewByGrant(FragmentActivity activity, View clickView) {
		this.activity = activity;
		this.clickView = clickView;
		boolean grant = isGrant(activity);
		// When everything is already granted nothing happens: no dialog is shown and the click is
		// not replayed.
		if (grant) {
			return;
		}
		//判断是否需要展示
		showGrantDialog(activity,clickView);
	}

	/**
	 * 通过点击后，直接进行授权相关流程
	 */
	@SuppressLint("CheckResult")
	public void grant(FragmentActivity activity, View clickView) {
		// 权限请求处理
		processedCount = 0;
		rationaleCount = 0;
		grantedCount = 0;
		RxPermissions rxPermissions = new RxPermissions(activity);
		List<String> permissionArr = new ArrayList<>();
		// Phone state is requested except on channel 10004; both storage permissions are always
		// requested on this path.
		if(CommonUtils.getChannel() != 10004){
			permissionArr.add(PermissionsManager.permissions[0]);
		}
		permissionArr.add(PermissionsManager.permissions[1]);
		permissionArr.add(PermissionsManager.permissions[2]);
		final int permissionsLen = permissionArr.size();
		StringBuilder stringBuilder = new StringBuilder();
		rxPermissions
				.requestEach(permissionArr.toArray(new String[permissionsLen]))
				.subscribe(permission -> handleEachPermission(activity, permissionsLen, stringBuilder, clickView, permission));
	}

	/**
	 * 启动时进行授权相关流程
	 */
	@SuppressLint("CheckResult")
	public void grantLaucher(FragmentActivity activity,OnGrantListener onGrantListener) {
		// 权限请求处理
		processedCount = 0;
		rationaleCount = 0;
		grantedCount = 0;
		//标记授权中
		isGrantRunning = true;
		RxPermissions rxPermissions = new RxPermissions(activity);
		List<String> permissionArr = new ArrayList<>();
		if(CommonUtils.getChannel() != 10004){
			permissionArr.add(PermissionsManager.permissions[0]);
		}
		if(isNonRestrictedChannel()){
			permissionArr.add(PermissionsManager.permissions[1]);
			permissionArr.add(PermissionsManager.permissions[2]);
		}
		final int permissionsLen = permissionArr.size();
		// On channel 10004 the list is empty, so the listener is told success at once and no
		// request is made.
		if(permissionsLen ==0){
			if(onGrantListener!=null){
				onGrantListener.end(true);
			}
			return;
		}
		rxPermissions
				.requestEach(permissionArr.toArray(new String[permissionsLen]))
				.subscribe(permission -> handleLauncherPermission(activity, permissionsLen,onGrantListener, permission));
	}

	/**
	 * 判断是否已经授权成功
	 */
	public boolean isGrant(FragmentActivity activity) {


		int external = ContextCompat.checkSelfPermission(activity, PermissionsManager.permissions[1]);

		int external0 = ContextCompat.checkSelfPermission(activity, PermissionsManager.permissions[2]);


		int readPhone = ContextCompat.checkSelfPermission(activity, PermissionsManager.permissions[0]);

		// checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only when
		// all three are granted; for example 0 + -1 + 0 gives -1, which is false.
		boolean grantState = external + external0 +  readPhone == 0;

		// Channel 10004 ignores phone state, matching the permissions its flows request.
		if(CommonUtils.getChannel() == 10004){
			grantState = external  + external0 == 0;
		}

		return grantState;
	}

	/**
	 * 是否是在授权中的状态
	 */
	public boolean isGrantRunning(){
		return isGrantRunning;
	}


	/**
	 * 返回是否 从授权页面返回
	 */
	public boolean isGrantSet(){
		return grantSet;
	}

	/**
	 * 获得是否是 OPPO 设备信息
	 */
	public boolean isOPPO(){
		return Build.BRAND.equalsIgnoreCase("OPPO");
	}

	/**
	 * 是否包含 设备信息
	 */
	public boolean isPhoneState(){
		// True for the brand that isOPPO checks, or on any API level below 29.
		if(isOPPO() || Build.VERSION.SDK_INT < 29){
			return true;
		}
		return false;
	}

	/**
	 * 重置 从授权页面返回的状态 为初始状态
	 */
	public void resetGrantSet() {
		grantSet = false;
		// Also posts event 10120, the same code the click flow posts when all permissions are
		// granted.
		EventBusUtils.post(new EventMessage<String>(10120));
	}


	/**
	 * 静态内部类实现单例
	 */
	private static class GrantMangerHolder {
		public static GrantManger instance = new GrantManger();
	}

	//授权 回调结果
	public interface OnGrantListener{
		void end(boolean isGrant);
	}

}
