/*
 * Builds a page request from the repository's company and staff codes plus the view's own
 * parameters. It fetches registration items on an io thread and reports back on the main thread.
 * The presenter accepts only a RegistrationInfoView2: attachView casts through bindView, and every
 * callback casts getMvpView back to that type. Each load is added to one CompositeSubscription,
 * which detachView clears.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ObjetData;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the paged registration list and hands the items and the accompanying ObjetData to a
 * RegistrationInfoView2.
 */
public class RegistrationInfoPresenter extends BasePresenter
{
	/*——————————————————————————————————————————————— 注入依赖 ———————————————————————————————————————————————————————*/
	private final AppRepository appRepository;

	@Inject
	public RegistrationInfoPresenter(AppRepository appRepository)
	{
		this.appRepository = appRepository;
	}

	/**
	 * Collects every load, so several requests can be pending at once, and all of them are
	 * cancelled together on detach.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	public void loadRegistrationInfoList()
	{
		// Runs first because the view's params are read before the request starts.
		checkViewAttached();

		// A new map is filled here, so the view's map is only read, never changed.
		ArrayMap<String,String> map = new ArrayMap<>();
		map.put("companyCode", appRepository.getCompanyCode());
		// Both codes come from the repository and are put in before the view's params.
		map.put("staffCode", appRepository.getStaffCode());
		// putAll runs last, so the view's values win over the company and staff code for equal
		// keys.
		map.putAll(((RegistrationInfoView2) getMvpView()).getParams());

		// The merged map becomes the ObjectBaseData that fetchRegistrationItems sends.
		ObjectBaseData objectBaseData=RequestBuilder.buildPageRequest(map);
		// Work runs on io and results arrive on the main thread; unsubscribeOn moves the
		// cancellation done by detachView onto io.
		Subscription subscription = appRepository.fetchRegistrationItems(objectBaseData)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new Subscriber<BaseData<ObjetData, RegistrationInfoItemData>>()
				{
					@Override
					public void onCompleted()
					{

					}

					@Override
					public void onError(Throwable e)
					{
						// Same error mapping as the detail presenter: a network hint, then a
						// server-error text, then the raw message.
						if(e instanceof IOException)
						{
							((RegistrationInfoView2) getMvpView()).showError("连接超时，请检查网络是否连接");
						}else if (e instanceof HttpException)
						{
							((RegistrationInfoView2) getMvpView()).showError("服务器数据错误");
						}else
						{
							((RegistrationInfoView2) getMvpView()).showError(e.getMessage());
						}
					}

					@Override
					public void onNext(BaseData<ObjetData, RegistrationInfoItemData> data)
					{
						// Passed to a separate method that chooses between showing the list and
						// showing the error.
						onRegistrationInfoListLoaded(data);
					}
				});
		subscriptions.add(subscription);
	}

	private void onRegistrationInfoListLoaded(BaseData<ObjetData, RegistrationInfoItemData> data)
	{
		// On resultcode "0" the body's list and data go to the view in one call. Otherwise the
		// head's errormsg is shown.
		if ("0".equals(data.getHead().resultcode))
		{
			((RegistrationInfoView2) getMvpView()).showRegistrationInfo(data.getBody().getList(), data.getBody().getData());
		} else
		{
			((RegistrationInfoView2) getMvpView()).showError(data.getHead().errormsg);
		}
	}
	/*——————————————————————————————————————————————— 绑定视图 ———————————————————————————————————————————————————————*/
	public void bindView(RegistrationInfoView2 view)
	{
		// Typed entry point; attachView also routes through it, and it is the only path here to
		// BasePresenter's attach.
		super.attachView(view);
	}

	@Override
	public void attachView(MvpView mvpView)
	{
	// A view that is not a RegistrationInfoView2 fails with ClassCastException here, at attach
	// time.
	bindView((RegistrationInfoView2)mvpView);
	}

	@Override
	public void detachView()
	{
		super.detachView();
		// clear cancels pending loads and leaves the composite usable for a later attach.
		subscriptions.clear();
	}
}
