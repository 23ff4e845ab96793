/*
 * Callbacks a view receives after submitting an inspection picture.
 */
package unnamed;

/**
 * Result of submitting an inspection picture.
 */
public interface InspectionBaiduView extends MvpView {
  void showError(String msg);

  void showSubmitSuccess();
}
