/*
 * A full-screen gate that keeps the user on this screen until the runtime permissions and the
 * overlay permission are held, then opens SplashActivity. The first SET button asks for the
 * runtime permission set, which adds READ_PHONE_STATE on API 30 and up. The second SET button
 * sends the user to the system overlay screen on Android 10 and up. The three granted flags are
 * shared state: they are recomputed in onCreate, onResume and both result callbacks, and they
 * drive the count badges, the button labels and the start check.
 */
package com.quadatec.mydrum.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quadatec.mydrum.R;
import com.quadatec.mydrum.util.AdsHelper;
import com.quadatec.mydrum.util.AppUtils;

public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {

	Button set1Button;
	Button set2Button;

	Button normalCountButton;
	Button swipeCountButton;

	LinearLayout permissionDetailLayout;
	LinearLayout drawPermissionLayout;

	/**
	 * Number of entries in the active permission array that are not granted; updatePermissionState
	 * rebuilds it from zero on each call.
	 */
	int deniedCount;

	Button startButton;

	String[] storagePermissions = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.RECORD_AUDIO
	};

	/**
	 * The API 30 and up set; both arrays are requested under code 127, so
	 * onRequestPermissionsResult handles either one.
	 */
	String[] permissionsApi30 = new String[] {
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.RECORD_AUDIO
    };

	boolean storageGranted = false;
	boolean settingsGranted = false;
	boolean overlayGranted = false;


	/**
	 * With false it only reads the current state from the system and never prompts. With true it
	 * prompts only if storageGranted is already false, so it relies on an earlier
	 * updatePermissionState call from onCreate or onResume.
	 */
	private void requestPermissions(boolean requestPermission) {
		if (!requestPermission)
			updatePermissionState();

		if (!storageGranted && requestPermission) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				ActivityCompat.requestPermissions(this, permissionsApi30,
						127);
			} else {
				ActivityCompat.requestPermissions(this, storagePermissions,
					        127);
			}
		}
	}

	private void requestSpecialPermissions(boolean requestPermission) {
		// Below Android 10 both special flags are forced true, so the second step counts as met
		// and no settings screen is ever opened.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			settingsGranted = true;
			overlayGranted = true;
			return;
		}
		// Write-settings access is treated as granted; only the overlay permission is requested
		settingsGranted = true;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The overlay flag always mirrors the live system setting, so calling this again after
			// the user returns from settings picks up the change.
			if (!Settings.canDrawOverlays(getBaseContext())) overlayGranted = false;
			else overlayGranted = true;
		} else {
			overlayGranted = true;
		}

		if (!settingsGranted && requestPermission) {
			Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 126);
		} else if (settingsGranted && requestPermission && !overlayGranted) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(getBaseContext())) {
					startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + getPackageName())), 128);
				} else {
					overlayGranted = true;
				}
			}
		}

		if (settingsGranted && overlayGranted) set2Button.setText(R.string.require_permission_10);
	}

	/**
	 * Counts every denied permission, rewriting the badge at each denial so it ends at the total.
	 * For example, on API 30 with phone state and audio denied, the badge shows 2 and
	 * storageGranted becomes false.
	 */
	private void updatePermissionState() {
		deniedCount = 0;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			for (int i = 0; i < permissionsApi30.length; i++) {
				if (ContextCompat.checkSelfPermission(this, permissionsApi30[i]) != PackageManager.PERMISSION_GRANTED) {
					deniedCount += 1;
					normalCountButton.setText(deniedCount + "");
					normalCountButton.setVisibility(View.VISIBLE);
				}
			}
		} else {
			for (int i = 0; i < storagePermissions.length; i++) {
				if (ContextCompat.checkSelfPermission(this, storagePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
					deniedCount += 1;
					normalCountButton.setText(deniedCount + "");
					normalCountButton.setVisibility(View.VISIBLE);
				}
			}
		}

		if (deniedCount == 0) {
			storageGranted = true;
			set1Button.setText(R.string.require_permission_10);
			set1Button.setTextColor(Color.WHITE);
			normalCountButton.setVisibility(View.GONE);
		} else {
			storageGranted = false;
			normalCountButton.setText(deniedCount + "");
			normalCountButton.setVisibility(View.VISIBLE);
		}
	}

	private void bindViews() {
		set1Button = findViewById(R.id.btSet1RequirePermission);
		set2Button = findViewById(R.id.btSet2RequirePermission);
		startButton = findViewById(R.id.btStartRequirePermission);

		swipeCountButton = findViewById(R.id.btNumberPermissionSwipe);
		normalCountButton = findViewById(R.id.btNumberPermissionNormal);

		permissionDetailLayout = findViewById(R.id.lnPermissionDetail);
		drawPermissionLayout = findViewById(R.id.lnPermissionDraw);
		// Android 10 and up shows the overlay section instead of the detail section, matching the
		// version at which requestSpecialPermissions starts checking overlay access.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			permissionDetailLayout.setVisibility(View.GONE);
			drawPermissionLayout.setVisibility(View.VISIBLE);
		}else{
			permissionDetailLayout.setVisibility(View.VISIBLE);
			drawPermissionLayout.setVisibility(View.GONE);
		}

		set1Button.setOnClickListener(this);
		set2Button.setOnClickListener(this);
		startButton.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 124) {
			// Only the first storage entry, WRITE_EXTERNAL_STORAGE, is checked here.
			if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) {
				storageGranted = true;
				set1Button.setText(R.string.require_permission_10);
				set1Button.setTextColor(Color.WHITE);
				normalCountButton.setVisibility(View.GONE);
			}
		}

		if (requestCode == 128 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(getBaseContext())) overlayGranted = false;
			else overlayGranted = true;

			if (settingsGranted && overlayGranted) {
				set2Button.setText(R.string.require_permission_10);
				set2Button.setTextColor(Color.WHITE);
				swipeCountButton.setVisibility(View.GONE);
			} else {
				swipeCountButton.setVisibility(View.VISIBLE);
				if (!overlayGranted && settingsGranted) swipeCountButton.setText("1");
				else if (overlayGranted && !settingsGranted) swipeCountButton.setText("1");
				else if (!overlayGranted && !settingsGranted) swipeCountButton.setText("2");
			}
		}

		// Code 126 is the write-settings screen started by requestSpecialPermissions.
		if (requestCode == 126 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (android.provider.Settings.System.canWrite(this)) {
				settingsGranted = true;
			} else {
				settingsGranted = false;
			}

			if (settingsGranted && overlayGranted) {
				set2Button.setText(R.string.require_permission_10);
				set2Button.setTextColor(Color.WHITE);
				swipeCountButton.setVisibility(View.GONE);
			} else {
				swipeCountButton.setVisibility(View.VISIBLE);
				if (!overlayGranted && settingsGranted) swipeCountButton.setText("1");
				else if (overlayGranted && !settingsGranted) swipeCountButton.setText("1");
				else if (!overlayGranted && !settingsGranted) swipeCountButton.setText("2");
			}
		}
	}

	@Override
	public void onBackPressed() {
		Toast.makeText(this, "Please click button SET to grant permission", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btSet1RequirePermission:
				requestPermissions(true);
				break;
			case R.id.btSet2RequirePermission:
				requestSpecialPermissions(true);
				break;
			case R.id.btStartRequirePermission:
				// Only storageGranted and overlayGranted gate the start; finish removes this
				// screen so Back from the splash cannot return to it.
				if (storageGranted && overlayGranted) {
					startActivity(new Intent(PermissionActivity.this, SplashActivity.class));
					finish();
				} else {
					final AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
					builder.setIcon(R.drawable.icon);
					builder.setTitle(R.string.app_name);
					builder.setMessage(R.string.require_permission_9);
					builder.setNegativeButton(R.string.require_permission_10, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});

					builder.show();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_permission);

		AppUtils.setStatusBarColor(this, R.color.black);

		// The native ad is loaded only below API 30.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			AdsHelper.loadNativeAd((LinearLayout) findViewById(R.id.lnNative), this, false);
		}

		// Views must be bound before the state checks below, because updatePermissionState and the
		// badge code write to these buttons.
		bindViews();

		// Both calls pass false, so opening the screen only reads the current state and never
		// shows a prompt.
		requestPermissions(false);
		requestSpecialPermissions(false);

		if (!storageGranted) {
			normalCountButton.setVisibility(View.VISIBLE);
		} else {
			normalCountButton.setVisibility(View.GONE);
		}

		if (settingsGranted && overlayGranted) {
			swipeCountButton.setVisibility(View.GONE);
		} else {
			swipeCountButton.setVisibility(View.VISIBLE);
			if (!overlayGranted && settingsGranted) swipeCountButton.setText("1");
			else if (overlayGranted && !settingsGranted) swipeCountButton.setText("1");
			else if (!overlayGranted && !settingsGranted) swipeCountButton.setText("2");
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 127) {
			boolean settingsDialogShown = false;
			for (int i = 0; i < permissions.length; i++) {
				// For each denied entry, a toast is shown if a rationale is still allowed.
				// Otherwise a single dialog, guarded by settingsDialogShown, offers the app
				// details settings page, because the system will no longer prompt for that
				// permission.
				if ((!(grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (shouldShowRequestPermissionRationale(permissions[i])) {
						Toast.makeText(this, R.string.permisstion, Toast.LENGTH_SHORT).show();
					} else if (!settingsDialogShown) {
						// One settings dialog covers every permission denied for good.
						settingsDialogShown = true;
						AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
						builder.setTitle(R.string.request_permission);
						builder.setNegativeButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								intent.setData(Uri.fromParts("package", getPackageName(), null));
								startActivity(intent);
								dialog.dismiss();
							}
						});
						builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});

						builder.show();
					}
				}
				// State is recomputed once per entry in the result, so the badge and labels
				// reflect the final outcome.
				updatePermissionState();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updatePermissionState();
	}
}
