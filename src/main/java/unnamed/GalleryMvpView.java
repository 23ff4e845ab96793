/*
 * Two callbacks a gallery screen implements: show a text message, or show a list of image URIs.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public interface GalleryMvpView extends MvpView {

    void showMessage(String msg);

    void showImages(List<Uri> imagePaths);

}
