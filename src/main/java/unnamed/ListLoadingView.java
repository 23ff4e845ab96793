package unnamed;

/**
 * 需要显示列表和 loading 的视图
 */
public interface ListLoadingView {
    /**
     * 显示 loading
     */
    void showLoading();

    /**
     * 显示进度
     */
    void showProgress(int currentCount, int totalCount);

    /**
     * 结束 loading
     */
    void hideLoading();
}
