/*
 * Drives the registration detail screen: loadRegistrationInfo fetches one record and
 * checkRegistration submits a check. Both build a request map from the view's parameters plus
 * codes from the repository, and both send it through AppRepository. Replies arrive on the main
 * thread and go to private handlers that test the head's resultcode before calling the view. Every
 * request's Subscription goes into one CompositeSubscription. A view must therefore be attached
 * before either call, and detachView cancels whatever is still pending.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ObjetData;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for one registration record: loads its details and submits a check, reporting results
 * to a RegistrationInfoView.
 */
public class VisitorRegistrationDetailPresenter extends BasePresenter
{
	/*——————————————————————————————————————————————— 注入依赖 ———————————————————————————————————————————————————————*/
	private final AppRepository appRepository;

	/**
	 * Dagger builds the presenter with the repository, which supplies both the network calls and
	 * the company and staff codes.
	 */
	@Inject
	public VisitorRegistrationDetailPresenter(AppRepository appRepository)
	{
		this.appRepository = appRepository;
	}

	/**
	 * Holds every request started here so detachView can cancel them all at once.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	public void loadRegistrationInfo()
	{
		// Runs before getMvpView is read, because the request parameters come from the view.
		checkViewAttached();
        Map<String, String> map = ((RegistrationInfoView) getMvpView()).getRegistrationParams();
        // The company code replaces any companyCode entry the view supplied.
        map.put("companyCode", appRepository.getCompanyCode());
		// Turns the finished map into the ObjectBaseData that fetchRegistrationInfo takes.
		ObjectBaseData objectBaseData=RequestBuilder.buildObjectRequest(map);
		// Network work runs on the io scheduler and results arrive on the main thread, where the
		// view may be touched. Unsubscription also happens on io.
		Subscription subscription = appRepository.fetchRegistrationInfo(objectBaseData)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new Subscriber<BaseData<RegistrationInfoItemData, ListData>>()
				{
					// Nothing is done on completion because every result is already handled in
					// onNext.
					@Override
					public void onCompleted()
					{

					}

					// An error ends the stream, so onNext is not called after this.
					@Override
					public void onError(Throwable e)
					{
						// IOException (no connection or timeout) gets a network hint,
						// HttpException gets a server-error text, and anything else shows its own
						// message.
						if(e instanceof IOException)
						{
							((RegistrationInfoView) getMvpView()).showMessage("连接超时，请检查网络是否连接");
						}else if (e instanceof HttpException)
						{
							((RegistrationInfoView) getMvpView()).showMessage("服务器数据错误");
						}else
						{
							((RegistrationInfoView) getMvpView()).showMessage(e.getMessage());
						}
					}

					@Override
					public void onNext(BaseData<RegistrationInfoItemData, ListData> data)
					{
						// The result check is kept in a presenter method, outside the anonymous
						// subscriber.
						onRegistrationInfoLoaded(data);
					}
				});
		// Keeping the subscription lets detachView cancel the request if the view leaves before
		// the reply arrives.
		subscriptions.add(subscription);
	}
	/*——————————————————————————————————————————————— 绑定视图 ———————————————————————————————————————————————————————*/
	public void bindView(RegistrationInfoView view)
	{
		// BasePresenter does the actual attaching. This method only narrows the accepted view
		// type.
		super.attachView(view);
	}

	@Override
	public void attachView(MvpView mvpView)
	{
		// Routes through bindView, so a view that is not a RegistrationInfoView fails with
		// ClassCastException at attach time.
		bindView((RegistrationInfoView)mvpView);
	}
	/**
	 * This runs on the main thread, as onNext does. On success the body's data goes to
	 * showRegistrationInfo unchanged.
	 */
	private void onRegistrationInfoLoaded(BaseData<RegistrationInfoItemData, ListData> data)
	{
		// Success is a resultcode of "0" in the head. Any other value, including null, shows the
		// head's errormsg.
		if ("0".equals(data.getHead().resultcode))
		{
			//显示视图
			((RegistrationInfoView) getMvpView()).showRegistrationInfo(data.getBody().getData());
		} else
		{
			//提示errormsg
			((RegistrationInfoView) getMvpView()).showMessage(data.getHead().errormsg);
		}
	}

	@Override
	public void detachView()
	{
		super.detachView();
		// clear unsubscribes pending requests so no callback reaches the detached view, and the
		// composite stays usable for a later attach.
		subscriptions.clear();
	}

	/**
	 * Sends the view's extra params plus company and staff code. Success ends with finishSubmit.
	 */
	public void checkRegistration()
	{
		// The view must be attached first, because the extra params are read from it.
		checkViewAttached();
		Map<String, String> map = ((RegistrationInfoView) getMvpView()).getExtraParams();
		// The company and staff codes overwrite any keys of the same name that getExtraParams
		// returned.
		map.put("companyCode", appRepository.getCompanyCode());
		map.put("staffCode", appRepository.getStaffCode());
		ObjectBaseData objectBaseData=RequestBuilder.buildObjectRequest(map);
		// The request goes out through fetchObjetPage with the same scheduler setup as
		// loadRegistrationInfo.
		Subscription subscription = appRepository.fetchObjetPage(objectBaseData)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new Subscriber<BaseData<ObjetData, ListData>>()
				{
					@Override
					public void onCompleted()
					{

					}

					@Override
					public void onError(Throwable e)
					{
						// Uses the same three-way split as the load request: network failure, HTTP
						// status, then any other error with its own message.
						if(e instanceof IOException)
						{
							((RegistrationInfoView) getMvpView()).showMessage("连接超时，请检查网络是否连接");
						}else if (e instanceof HttpException)
						{
							((RegistrationInfoView) getMvpView()).showMessage("服务器数据错误");
						}else
						{
							((RegistrationInfoView) getMvpView()).showMessage(e.getMessage());
						}
					}

					@Override
					public void onNext(BaseData<ObjetData, ListData> data)
					{
						// The reply is handed to onCheckRegistrationLoaded on the main thread.
						onCheckRegistrationLoaded(data);
					}
				});
		// Tracked in the same composite as the load request, so detachView cancels both.
		subscriptions.add(subscription);
	}

	/**
	 * The reply is checked in two stages. For example, head resultcode "0" with body code "1"
	 * shows the fixed failure text, while head "5" shows the head's errormsg without the body
	 * being read.
	 */
	private void onCheckRegistrationLoaded(BaseData<ObjetData, ListData> data)
	{
		if ("0".equals(data.getHead().resultcode))
		{
			// Both the head's resultcode and the body's code must be "0". A body code other than
			// "0" shows a fixed failure text instead of a server message.
			if("0".equals(data.getBody().getData().getCode())) {
				((RegistrationInfoView) getMvpView()).finishSubmit();
			}else
			{
				((RegistrationInfoView) getMvpView()).showMessage("请求失败");
			}
		} else
		{
			//提示errormsg
			((RegistrationInfoView) getMvpView()).showMessage(data.getHead().errormsg);
		}
	}
}
