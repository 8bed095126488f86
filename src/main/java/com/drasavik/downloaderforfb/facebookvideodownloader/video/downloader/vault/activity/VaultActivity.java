/*
 * Handles the results of the pickers, the camera and the runtime permission prompts started from
 * this screen. It turns chosen file paths into lock requests for VaultIntentService, with type 0
 * for a single chosen file, 1 for images and 2 for videos. On API levels above JELLY_BEAN_MR2, a
 * selection whose first path lies outside primary external storage needs a document tree URI saved
 * in Prefs. Without one, the request is parked in vaultIntent and pendingFile, and
 * showPermissionDialog opens the system tree picker. When that picker returns,
 * handleDocumentTreeResult persists the grant, saves the URI and sends the parked intent. A
 * permission result either reopens the matching picker or shows a rationale dialog plus an
 * indefinite snackbar offering to ask again.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.VaultIntentService;

import java.io.File;
import java.util.ArrayList;

import androidx.documentfile.provider.DocumentFile;
import unnamed.Logger;
import unnamed.MimeUtils;
import unnamed.PermissionHelper;
import unnamed.Prefs;
import unnamed.ProgressDialog;

public class VaultActivity extends BaseActivity {
	public static final String TAG = VaultActivity.class.getSimpleName();
	/**
	 * Lock request held back while the user picks a document tree; handleDocumentTreeResult sends
	 * it once the grant is stored. Each branch that parks a request overwrites the previous one.
	 */
	public Intent vaultIntent;
	/**
	 * Request code for the system tree picker, matched in onActivityResult. It is a mutable
	 * static, so changing it affects every instance.
	 */
	public static int DOCUMENT_TREE_REQUEST = 989;
	/**
	 * First path of the parked selection. It is handed to handleDocumentTreeResult when the tree
	 * picker comes back.
	 */
	public File pendingFile;

	/**
	 * Shows the custom dialog explaining the need for write access. Cancel only closes it; Save
	 * launches ACTION_OPEN_DOCUMENT_TREE, whose answer arrives in onActivityResult under
	 * DOCUMENT_TREE_REQUEST.
	 */
	public final void showPermissionDialog() {

		final ProgressDialog d = new ProgressDialog(this);
		View v = getLayoutInflater().inflate(R.layout.dialog_saf_write_permission, null);
		TextView dialog_cancel = v.findViewById(R.id.dialog_cancel);
		TextView dialog_save = v.findViewById(R.id.dialog_save);


		dialog_cancel.setClickable(true);

		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v1) {
				d.cancel();
			}
		});

		dialog_save.setClickable(true);

		dialog_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v1) {
				// The tree picker exists only from KitKat on, so on older releases Save just
				// closes the dialog.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					// Sets the inherited isInForeground flag before the activity hands control to
					// the system picker.
					isInForeground = true;
					Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
					startActivityForResult(intent, DOCUMENT_TREE_REQUEST);
				}

				d.cancel();
			}

		});
		d.setContentView(v);

		d.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == DOCUMENT_TREE_REQUEST) {
				Uri treeUri = data.getData();
				Logger.forTag(TAG).debug("resultOk: document tree uri " + treeUri.toString());
				// Uses pendingFile recorded when the request was parked, and passes the result
				// flags on so only the granted read/write bits are persisted.
				handleDocumentTreeResult(pendingFile, data.getFlags(), treeUri);
			}
		}
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 102) {
				Logger.forTag(TAG).debug("resultOk: CAMERA_REQUEST");

				// The camera result only reads the inherited pendingImageUri here; nothing is
				// locked on this path.
				final Uri imageUri = pendingImageUri;
			} else if (requestCode == 105) {
				Logger.forTag(TAG).debug("resultOk: FILE_REQUEST");
				// A provider whose content URI maps to no local file gives null, and nothing is locked.
				File picked = data != null && data.getData() != null ? MimeUtils.getFile(this, data.getData()) : null;
				if (picked != null) {
					ArrayList<String> files = new ArrayList<String>();
					files.add(picked.getPath());
					// The check looks only at the first path. For example, if primary storage is
					// /storage/emulated/0, a path such as /storage/ABCD-1234/a.pdf takes this
					// branch, while /storage/emulated/0/a.pdf goes straight to startLockService.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2
							&& !files.get(0).startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
						// handleDocumentTreeResult writes this key. Until it has, the default
						// comes back and the request is parked instead of sent.
						String storedPath = Prefs.getInstance().getString("prefsDocumentTreeUri", "");
						if (storedPath.equals("")) {
							// The dialog is asynchronous, so setting pendingFile and vaultIntent
							// after showing it still happens before any picker result arrives.
							showPermissionDialog();
							pendingFile = new File(files.get(0));
							vaultIntent = new Intent(this, VaultIntentService.class);
							vaultIntent.setAction("com.gallery.lock.secure.action.lock");
							vaultIntent.putExtra("com.gallery.lock.secure.extra.type", 0);
							// The whole list goes into the parked intent, even though only its
							// first entry was checked.
							vaultIntent.putStringArrayListExtra("com.gallery.lock.secure.extra.data", files);

						} else {
							startLockService(0, files);
						}
					} else {

						startLockService(0, files);
					}
				}
			} else if (requestCode == 101) {
				if (data != null) {
					Logger.forTag(TAG).debug("onActivityResult for : STORAGE_REQUEST_IMAGE");

					// The list comes from MultiPickerActivity; the storage check below reads
					// element 0, so an empty list throws there.
					ArrayList<String> selectedImages = data.getStringArrayListExtra("selectedImages");
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2
							&& !selectedImages.get(0).startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
						String storedPath = Prefs.getInstance().getString("prefsDocumentTreeUri", "");
						if (storedPath.equals("")) {
							showPermissionDialog();
							pendingFile = new File(selectedImages.get(0));
							vaultIntent = new Intent(this, VaultIntentService.class);
							vaultIntent.setAction("com.gallery.lock.secure.action.lock");
							vaultIntent.putExtra("com.gallery.lock.secure.extra.type", 1);
							vaultIntent.putStringArrayListExtra("com.gallery.lock.secure.extra.data", selectedImages);

						} else {
							startLockService(1, selectedImages);
						}
					} else {
						startLockService(1, selectedImages);
					}

				} else {
					Logger.forTag(TAG).debug("onActivityResult for : STORAGE_REQUEST_IMAGE data was null");
				}
			} else if (requestCode == 103) {
				if (data != null) {
					Logger.forTag(TAG).debug("onActivityResult for : STORAGE_REQUEST_VIDEO");
					ArrayList<String> selectedImages = data.getStringArrayListExtra("selectedImages");
					Logger.forTag(TAG).debug("resultOk: STORAGE_REQUEST, selectedImages: " + selectedImages.size());
					// Logs whether the first chosen video is writable through plain file access,
					// for comparison with the storage check that follows.
					Logger.forTag(TAG).debug(": external storage " + Uri.fromFile(Environment.getExternalStorageDirectory())
							+ " - " + new File(selectedImages.get(0)).canWrite());
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2
							&& !selectedImages.get(0).startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
						String storedPath = Prefs.getInstance().getString("prefsDocumentTreeUri", "");
						if (storedPath.equals("")) {
							showPermissionDialog();
							pendingFile = new File(selectedImages.get(0));
							vaultIntent = new Intent(this, VaultIntentService.class);
							vaultIntent.setAction("com.gallery.lock.secure.action.lock");
							vaultIntent.putExtra("com.gallery.lock.secure.extra.type", 2);
							vaultIntent.putStringArrayListExtra("com.gallery.lock.secure.extra.data", selectedImages);

						} else {
							startLockService(2, selectedImages);
						}
					} else {
						startLockService(2, selectedImages);
					}

				}
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// A cancelled capture leaves the file prepared for it; that file is deleted and
			// pendingImageUri cleared. If there is no URI or no file on disk, the method returns
			// and the URI is left as it was.
			if (requestCode == 102) {
				Logger.forTag(TAG).debug("resultCancelled: CAMERA_REQUEST");

				final Uri imageUri = pendingImageUri;
				if (imageUri == null) {
					return;
				}

				final File f = MimeUtils.getFile(this, imageUri);
				if (f == null || !f.exists()) {
					return;
				}

				f.delete();
				pendingImageUri = null;

			} else if (requestCode == 105) {
				Logger.forTag(TAG).debug("resultCancelled: FILE_REQUEST");

			} else if (requestCode == 106) {
				Logger.forTag(TAG).debug("resultCancelled: ALBUM_REQUEST");

			} else if (requestCode == 101) {
				Logger.forTag(TAG).debug("resultCancelled: STORAGE_REQUEST_IMAGE");

			} else if (requestCode == 103) {
				Logger.forTag(TAG).debug("resultCancelled: STORAGE_REQUEST_VIDEO");
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		// An empty result array, as for an interrupted request, is ignored.
		if (grantResults.length > 0) {
			switch (requestCode) {
				case 102:
					// Capture starts only when camera and storage access are both held.
					if (hasPermission(Manifest.permission.CAMERA, getApplicationContext())
							&& hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
						captureImage();
					} else {
						// The non-short-circuit | runs both rationale checks. If neither wants a
						// rationale, nothing is shown.
						final boolean showRationale = PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
								| PermissionHelper.shouldShowRationale(this, Manifest.permission.CAMERA);
						if (showRationale) {
							// The rationale dialog and a persistent snackbar appear together, and
							// either can request the permissions again.
							showPermissionRationale(102, R.string.msg_camera_permission);
							final Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(),
									R.string.msg_camera_permission_denied, Snackbar.LENGTH_INDEFINITE);
							snackbar.setAction(R.string.force_permission, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									requestRequiredPermissions(102);
								}
							});
							snackbar.show();
						}
					}
					break;
				case 105:
					if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
						// Code 105 browses documents, audio and text; a pick comes back to
						// onActivityResult under the same code.
						openFileChooser(105,
								new String[]{"application/*", "audio/*", "text/*"});

					} else {
						// pending request with rationale if necessary
						if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showPermissionRationale(105, R.string.msg_file_permission);
							final Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(),
									R.string.msg_storage_permission_denied, Snackbar.LENGTH_INDEFINITE);
							snackbar.setAction(R.string.force_permission, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									requestStoragePermission(105);
								}
							});
							snackbar.show();
						}
					}
					break;
				case 106:
					if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
						// Code 106 uses the same chooser limited to images.
						openFileChooser(106,
								new String[]{"image/*"});

					} else {
						// pending request with rationale if necessary
						if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showPermissionRationale(106, R.string.msg_storage_permission);
							final Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(),
									R.string.msg_storage_permission_denied, Snackbar.LENGTH_INDEFINITE);
							snackbar.setAction(R.string.force_permission, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									requestStoragePermission(106);
								}
							});
							snackbar.show();
						}
					}
					break;
				case 103:
					if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
						// The video flag makes MultiPickerActivity list videos; its result returns
						// as code 103 and is locked with type 2.
						startActivityForResult(new Intent(this, MultiPickerActivity.class)
								.putExtra("video", true), 103);

					} else {
						// pending request with rationale if necessary
						if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showPermissionRationale(103, R.string.msg_storage_permission);
							final Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(),
									R.string.msg_storage_permission_denied, Snackbar.LENGTH_INDEFINITE);
							snackbar.setAction(R.string.force_permission, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									requestStoragePermission(103);
								}
							});
							snackbar.show();
						}
					}
					break;
				case 101:
					if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
						// Without the flag the picker lists images, and its result is locked with
						// type 1.
						startActivityForResult(new Intent(this, MultiPickerActivity.class), 101);
					} else {
						// pending request with rationale if necessary
						if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showPermissionRationale(101, R.string.msg_storage_permission);
							final Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(),
									R.string.msg_storage_permission_denied, Snackbar.LENGTH_INDEFINITE);
							snackbar.setAction(R.string.force_permission, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									requestRequiredPermissions(101);
								}
							});
							snackbar.show();
						}
					}
					break;
				default:
					break;

			}
		}
	}

	/**
	 * Static bridge that lets the snackbar in handleDocumentTreeResult reopen the dialog from its
	 * anonymous listener.
	 */
	public static void showPermissionDialogFor(VaultActivity activity) {
		activity.showPermissionDialog();
	}

	/**
	 * Takes the tree the user picked, keeps read/write access to it beyond this session, stores
	 * its URI in Prefs and then sends the parked lock request. If the target file cannot be
	 * wrapped, it offers the dialog again and stores nothing.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public final void handleDocumentTreeResult(final File file, int takeFlags, Uri treeUri) {


		DocumentFile documentFile = DocumentFile.fromTreeUri(this, treeUri);
		// Logs whether the picked tree reports write access; the result does not change what
		// happens next.
		Logger.forTag(TAG).debug(": checkSDCardUri canWrite " + documentFile.canWrite());
		final DocumentFile targetFile = DocumentFile.fromFile(file);
		if (targetFile == null) {
			Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(),
					R.string.msg_storage_permission_granted, Snackbar.LENGTH_INDEFINITE);
			snackbar.setAction(R.string.saf_grant_permission, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					VaultActivity.showPermissionDialogFor(VaultActivity.this);
				}
			});

			snackbar.show();
			return;
		}
		// Only the read and write bits may be persisted, so any other flags in the result are
		// masked off before the grant is taken.
		getContentResolver().takePersistableUriPermission(treeUri,
				takeFlags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
		Prefs.getInstance().put("prefsDocumentTreeUri", treeUri.toString());


		// vaultIntent is null when the dialog was opened without a parked request, and then only
		// the grant is saved.
		if (vaultIntent != null) {
			startService(vaultIntent);
		}


	}


	/**
	 * Sends one lock request to VaultIntentService, with the same action and extras as a parked
	 * request. Any exception, such as one from startService, is logged and dropped, so that
	 * selection is then not locked.
	 */
	public final void startLockService(int type, ArrayList<String> data) {
		try {
			Intent intent = new Intent(VaultActivity.this, VaultIntentService.class);
			intent.setAction("com.gallery.lock.secure.action.lock");
			intent.putExtra("com.gallery.lock.secure.extra.type", type);
			intent.putStringArrayListExtra("com.gallery.lock.secure.extra.data", data);
			startService(intent);
		} catch (Exception e) {
			Logger.forTag(TAG).debug(": exception in adding file to vault" + e);
		}
	}

	/**
	 * Allow re-requests the permission: code 102 asks for camera and storage together, and codes
	 * 101, 103, 105 and 106 ask for storage. Any other code, and Cancel, only close the dialog.
	 */
	public final void showPermissionRationale(final int requestCode, int rationaleRes) {
		showOptionsDialog(
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								dialog.cancel();
								if (requestCode == 102)
									requestRequiredPermissions(102);
								else if (requestCode == 101)
									requestStoragePermission(101);
								else if (requestCode == 105)
									requestStoragePermission(105);
								else if (requestCode == 106)
									requestStoragePermission(106);
								else if (requestCode == 103)
									requestStoragePermission(103);

								break;
							case DialogInterface.BUTTON_NEGATIVE:
								dialog.cancel();
								break;
						}
					}
				},
				new String[]{getString(R.string.permission_rationale), getString(rationaleRes),
						getString(R.string.allow), getString(R.string.cancel)});
	}
}
