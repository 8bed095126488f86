/*
 * Static setters that place dependencies into a ShareViaActivity's fields; the gallery DAO is
 * stored in its lockHelper field.
 */
package unnamed;

import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity.ShareViaActivity;

import java.util.concurrent.Executor;

public final class ShareViaActivityMembersInjector
    implements InstanceInjector<ShareViaActivity> {

  public static void injectExecutor(ShareViaActivity instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectGalleryDao(ShareViaActivity instance, GalleryDao galleryDao) {
    instance.lockHelper = galleryDao;
  }
}
