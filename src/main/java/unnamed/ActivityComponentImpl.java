/*
 * Builds the injection wiring for a set of screen classes using Dagger's Provider, Factory and
 * MembersInjector types. A Builder collects an ActivityModule and an AppComponent, and build
 * checks both before calling the private constructor. The constructor runs four setup steps in a
 * fixed order. First, five AppComponent accessors are wrapped in null-checking providers. These
 * are combined into presenter providers, and finally into one members injector per screen. Each
 * inject override later hands its screen to the matching injector, which pulls presenters and
 * shared objects from these providers at that moment, not at build time; nothing here wraps a
 * provider in a cache.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressBookDetailActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentDetailActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentDetailFragment;
import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentListFragment;
import com.jalnovia.propertycommunity.ui.addressbook.AddressListActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressListFragment;
import com.jalnovia.propertycommunity.ui.addressbook.AddressSearchActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressSearchResultFragment;
import com.jalnovia.propertycommunity.ui.approval.ApprovalDealListFragment;
import com.jalnovia.propertycommunity.ui.approval.ApprovalDetailActivity;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlBaseDetailFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlCostInfoFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlHistoricalCallFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlSettingFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeFragment;
import com.jalnovia.propertycommunity.ui.chart.StartRadarChartActivity;
import com.jalnovia.propertycommunity.ui.checkorder.CheckOrderTimeListPresenterImpl;
import com.jalnovia.propertycommunity.ui.checkorder.CheckOrderTimeListPresenterImpl_Factory;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListAuditFragment;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListAuditFragment_MembersInjector;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListDisFragment;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListDisFragment_MembersInjector;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListPassedFragment;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListPassedFragment_MembersInjector;
import com.jalnovia.propertycommunity.ui.complain.ComplainCheckListFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainConditionSelectFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainDealActivity;
import com.jalnovia.propertycommunity.ui.complain.ComplainDealListFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainDetailActivity;
import com.jalnovia.propertycommunity.ui.devices.InspectionBaiduFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionDetailFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionDevicesListFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionTaskFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionTaskListFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionTaskSelectFragmentDialog;
import com.jalnovia.propertycommunity.ui.devices.ReportAndHangDialog;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentActivity;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentRecordListFragment;
import com.jalnovia.propertycommunity.ui.gd.GdAllocListViewActivity;
import com.jalnovia.propertycommunity.ui.gd.GdCommunitySelectFragment;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;
import com.jalnovia.propertycommunity.ui.gd.GdHourFragment;
import com.jalnovia.propertycommunity.ui.gd.GdHourSearchActivity;
import com.jalnovia.propertycommunity.ui.gd.GdHourSearchResultActivity;
import com.jalnovia.propertycommunity.ui.gd.GdListFragment;
import com.jalnovia.propertycommunity.ui.gd.GdListViewFragment;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabDetailFragment;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabListFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterDetailFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterFeedBackFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketDetailFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketDetailRatingFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketListFragment;
import com.jalnovia.propertycommunity.ui.house.HouseInspectActivity;
import com.jalnovia.propertycommunity.ui.house.HouseRoomActivity;
import com.jalnovia.propertycommunity.ui.house.RoomInfoFragment;
import com.jalnovia.propertycommunity.ui.house.RoomProblemDetailActivity;
import com.jalnovia.propertycommunity.ui.house.RoomProblemListActivity;
import com.jalnovia.propertycommunity.ui.house.RoomProblemOperActivity;
import com.jalnovia.propertycommunity.ui.main.CompnayDialogFragment;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.MeetingRoomUseListActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.MyAuditListFragment;
import com.jalnovia.propertycommunity.ui.meetingroom.MyScheduledListActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledAllOfficeActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledDetailActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledMRoomListFragment;
import com.jalnovia.propertycommunity.ui.meetingroom.SchedulesMRoomDetailActivity;
import com.jalnovia.propertycommunity.ui.message.JMessageActivity;
import com.jalnovia.propertycommunity.ui.message.MessageCenterActivity;
import com.jalnovia.propertycommunity.ui.message.MrMessageActivity;
import com.jalnovia.propertycommunity.ui.message.PropertyNoticeActivity;
import com.jalnovia.propertycommunity.ui.meter.MeterReadItemActivity;
import com.jalnovia.propertycommunity.ui.meter.MeterReadItemListFragment;
import com.jalnovia.propertycommunity.ui.meter.MeterReadTaskActivity;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckPlanFragment;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailFragment;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskFragment;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyFragment;
import com.jalnovia.propertycommunity.ui.repair.CellInfoListFragment;
import com.jalnovia.propertycommunity.ui.repair.CellInfoSearchFragment;
import com.jalnovia.propertycommunity.ui.repair.CellInfoSearchResultFragment;
import com.jalnovia.propertycommunity.ui.repair.InitiateRepairActivity;
import com.jalnovia.propertycommunity.ui.repair.InputRepairContentFragment;
import com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment;
import com.jalnovia.propertycommunity.ui.repair.RepairTypeActivity;
import com.jalnovia.propertycommunity.ui.report.MyReportDepartmentListFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportListFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportTypeListFragment;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingDetailFragment;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingListFragment;
import com.jalnovia.propertycommunity.ui.setting.FeedbackActivity;
import com.jalnovia.propertycommunity.ui.setting.SettingsActivity;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;
import com.jalnovia.propertycommunity.ui.signin.RegisterFragment;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointAddFragment;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointListFragment;
import com.jalnovia.propertycommunity.ui.splash.SplashScreen;
import com.jalnovia.propertycommunity.ui.visitor.AddVisitorRegistrationFragment;
import com.jalnovia.propertycommunity.ui.visitor.RegistrationInfoFragment;
import com.jalnovia.propertycommunity.ui.visitor.SelectBuildingFragment;
import com.jalnovia.propertycommunity.ui.visitor.SelectCellFragment;
import com.jalnovia.propertycommunity.ui.visitor.SelectHouseFragment;
import com.jalnovia.propertycommunity.ui.visitor.VisitorRegistrationDetailFragment;
import com.jalnovia.propertycommunity.ui.visitor.VisitorRegistrationRecordFragment;
import com.jalnovia.propertycommunity.utils.chooser.GalleryActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires presenters and helpers into each screen that ActivityComponent lists. App-wide objects
 * such as preferences, the data manager, the local store, the event bus and the upload service come
 * from the AppComponent given to the Builder. Everything else is assembled here from per-class
 * factories and members injectors. All wiring happens once in the constructor; after that the
 * inject methods only read fields.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Adapter over AppComponent.preferencesHelper(). It is the most widely shared input in this
   * class. Every presenter members injector here takes it, and so do most screen injectors, so a
   * change to what it returns reaches nearly every screen.
   */
  private Provider<AppPreferences> preferencesHelperProvider;

  /**
   * Fills preferences into HomePresenter instances. It has to be assigned before
   * homePresenterProvider is built, because HomePresenter_Factory receives this field's value as
   * its first argument and keeps whatever was there at that moment.
   */
  private MembersInjector<HomePresenter> homePresenterInjector;

  /**
   * Adapter over AppComponent.dataManager(). Every presenter factory in this class takes it. A few
   * screen injectors also take it directly: QualityCheckTaskDetailFragment,
   * QualityRectifyDetailFragment and InspectionTaskFragment.
   */
  private Provider<AppRepository> dataManagerProvider;

  /**
   * Read by two screen injectors, MainActivity's and CompnayDialogFragment's. Sharing this
   * provider does not by itself mean the two screens share one HomePresenter, because this class
   * never caches what a provider returns.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<SplashPresenter> splashPresenterInjector;

  /**
   * Read by LoginActivity's injector in the first step and by SplashScreen's injector in the
   * second step, so it must be assigned in the first step.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private MembersInjector<RegisterFragment> registerFragmentInjector;

  private MembersInjector<CompnayDialogFragment> compnayDialogFragmentInjector;

  /**
   * Adapter over AppComponent.localStore(). It goes only into presenter members injectors and
   * presenter factories. No screen injector in this class takes it directly.
   */
  private Provider<AppDependency> localStoreProvider;

  private MembersInjector<QualityCheckPlanPresenter> qualityCheckPlanPresenterInjector;

  private Provider<QualityCheckPlanPresenter> qualityCheckPlanPresenterProvider;

  /**
   * Both this field and eventBusProvider are declared as Provider<AddressModel>, so nothing in
   * their declared types tells them apart. Screen injectors in this class take eventBusProvider,
   * and this field is passed nowhere else.
   */
  private Provider<AddressModel> componentEventBusProvider;

  /**
   * No presenter injector or presenter factory in this class takes this provider; only screen
   * injectors do. They include the quality-check, address, report, repair, Gd, inspection-detail,
   * help-center ticket and sign-point screens.
   */
  private Provider<AddressModel> eventBusProvider;

  private MembersInjector<QualityCheckPlanFragment> qualityCheckPlanFragmentInjector;

  private MembersInjector<QualityCheckTaskPresenter> qualityCheckTaskPresenterInjector;

  private Provider<QualityCheckTaskPresenter> qualityCheckTaskPresenterProvider;

  private MembersInjector<QualityCheckTaskFragment> qualityCheckTaskFragmentInjector;

  /**
   * Adapter over AppComponent.uploadService(). Six presenter members injectors take it.
   * RepairSubmitPresenter is the one presenter that gets it through its factory instead.
   */
  private Provider<PmsApiService> uploadServiceProvider;

  private MembersInjector<QualityCheckTaskDetailPresenter> qualityCheckTaskDetailPresenterInjector;

  private Provider<QualityCheckTaskDetailPresenter> qualityCheckTaskDetailPresenterProvider;

  private MembersInjector<QualityCheckTaskDetailFragment> qualityCheckTaskDetailFragmentInjector;

  private MembersInjector<QualityRectifyPresenter> qualityRectifyPresenterInjector;

  private Provider<QualityRectifyPresenter> qualityRectifyPresenterProvider;

  private MembersInjector<QualityRectifyFragment> qualityRectifyFragmentInjector;

  private MembersInjector<QualityRectifyDetailPresenter> qualityRectifyDetailPresenterInjector;

  private Provider<QualityRectifyDetailPresenter> qualityRectifyDetailPresenterProvider;

  private MembersInjector<QualityRectifyDetailFragment> qualityRectifyDetailFragmentInjector;

  private MembersInjector<ReportWaitingListPresenter> reportWaitingListPresenterInjector;

  private Provider<ReportWaitingListPresenter> reportWaitingListPresenterProvider;

  private MembersInjector<ReportWaitingListFragment> reportWaitingListFragmentInjector;

  private MembersInjector<AddressListPresenter> addressListPresenterInjector;

  private Provider<AddressListPresenter> addressListPresenterProvider;

  private MembersInjector<AddressListFragment> addressListFragmentInjector;

  private MembersInjector<ReportWaitingDetailPresenter> reportWaitingDetailPresenterInjector;

  private Provider<ReportWaitingDetailPresenter> reportWaitingDetailPresenterProvider;

  private MembersInjector<ReportWaitingDetailFragment> reportWaitingDetailFragmentInjector;

  private MembersInjector<MyReportListPresenter> myReportListPresenterInjector;

  private Provider<MyReportListPresenter> myReportListPresenterProvider;

  private MembersInjector<MyReportListFragment> myReportListFragmentInjector;

  private MembersInjector<MyReportPresenter> myReportPresenterInjector;

  private Provider<MyReportPresenter> myReportPresenterProvider;

  private MembersInjector<MyReportFragment> myReportFragmentInjector;

  private MembersInjector<MyReportDepartmentListPresenter> myReportDepartmentListPresenterInjector;

  private Provider<MyReportDepartmentListPresenter> myReportDepartmentListPresenterProvider;

  private MembersInjector<MyReportDepartmentListFragment> myReportDepartmentListFragmentInjector;

  private MembersInjector<MyReportTypeListPresenter> myReportTypeListPresenterInjector;

  private Provider<MyReportTypeListPresenter> myReportTypeListPresenterProvider;

  private MembersInjector<MyReportTypeListFragment> myReportTypeListFragmentInjector;

  /**
   * Read again in the third step by MeetingRoomUseListActivity's injector, in addition to
   * ScheduledMRoomListFragment's injector here.
   */
  private Provider<ScheduledMRoomListPresenter> scheduledMRoomListPresenterProvider;

  private MembersInjector<ScheduledMRoomListFragment> scheduledMRoomListFragmentInjector;

  /**
   * Backs MyAuditListFragment in the first step and MyScheduledListActivity in the third step.
   */
  private Provider<MyScheduledPresenter> myScheduledPresenterProvider;

  private MembersInjector<MyAuditListFragment> myAuditListFragmentInjector;

  private Provider<ComplainListPresenter> complainListPresenterProvider;

  private MembersInjector<ComplainDealListFragment> complainDealListFragmentInjector;

  private MembersInjector<ComplainCheckListFragment> complainCheckListFragmentInjector;

  private Provider<MeterReadItemPresenter> meterReadItemPresenterProvider;

  private MembersInjector<MeterReadItemActivity> meterReadItemActivityInjector;

  private Provider<MeterReadTaskPresenter> meterReadTaskPresenterProvider;

  private MembersInjector<MeterReadTaskActivity> meterReadTaskActivityInjector;

  private Provider<PropertyNoticePresenter> propertyNoticePresenterProvider;

  private MembersInjector<PropertyNoticeActivity> propertyNoticeActivityInjector;

  private Provider<JMessagePresenter> jMessagePresenterProvider;

  private MembersInjector<JMessageActivity> jMessageActivityInjector;

  private Provider<MessageCenterPresenter> messageCenterPresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityInjector;

  private Provider<GdListViewPresenter> gdListViewPresenterProvider;

  private MembersInjector<GdListViewFragment> gdListViewFragmentInjector;

  /**
   * Also read by GdAllocListViewActivity's injector in the third step, so two screens are built
   * from this one provider.
   */
  private Provider<GdListPresenter> gdListPresenterProvider;

  private MembersInjector<GdListFragment> gdListFragmentInjector;

  private MembersInjector<GdCommunitySelectFragment> gdCommunitySelectFragmentInjector;

  /**
   * Read only by AddressListActivity's injector. AddressBookDetailActivity is wired to
   * addressListPresenterProvider instead.
   */
  private Provider<AddressBookPresenter> addressBookPresenterProvider;

  private MembersInjector<AddressListActivity> addressListActivityInjector;

  private MembersInjector<AddressBookDetailActivity> addressBookDetailActivityInjector;

  private MembersInjector<AddressSearchPresenter> addressSearchPresenterInjector;

  private Provider<AddressSearchPresenter> addressSearchPresenterProvider;

  private MembersInjector<AddressSearchActivity> addressSearchActivityInjector;

  private MembersInjector<AddressDepartmentDetailActivity> addressDepartmentDetailActivityInjector;

  private MembersInjector<AddressSearchResultPresenter> addressSearchResultPresenterInjector;

  private Provider<AddressSearchResultPresenter> addressSearchResultPresenterProvider;

  private MembersInjector<AddressSearchResultFragment> addressSearchResultFragmentInjector;

  private MembersInjector<AddressDepartmentPresenter> addressDepartmentPresenterInjector;

  /**
   * Feeds two screens: the department list fragment and the department detail fragment.
   */
  private Provider<AddressDepartmentPresenter> addressDepartmentPresenterProvider;

  private MembersInjector<AddressDepartmentListFragment> addressDepartmentListFragmentInjector;

  private MembersInjector<AddressDepartmentDetailFragment> addressDepartmentDetailFragmentInjector;

  private Provider<GdDetailPresenter> gdDetailPresenterProvider;

  private MembersInjector<GdDetailActivity> gdDetailActivityInjector;

  private Provider<MeterReadItemListPresenter> meterReadItemListPresenterProvider;

  private MembersInjector<MeterReadItemListFragment> meterReadItemListFragmentInjector;

  private MembersInjector<RepairTypePresenter> repairTypePresenterInjector;

  private Provider<RepairTypePresenter> repairTypePresenterProvider;

  private MembersInjector<RepairTypeActivity> repairTypeActivityInjector;

  private MembersInjector<RepairSubmitPresenter> repairSubmitPresenterInjector;

  private Provider<RepairSubmitPresenter> repairSubmitPresenterProvider;

  private MembersInjector<InitiateRepairActivity> initiateRepairActivityInjector;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityInjector;

  private Provider<InspectionTaskListPresenter> inspectionTaskListPresenterProvider;

  private MembersInjector<InspectionTaskListFragment> inspectionTaskListFragmentInjector;

  private Provider<InspectionDevicesListPresenter> inspectionDevicesListPresenterProvider;

  private MembersInjector<InspectionDevicesListFragment> inspectionDevicesListFragmentInjector;

  private Provider<InspectionDetailPresenter> inspectionDetailPresenterProvider;

  private MembersInjector<InspectionDetailFragment> inspectionDetailFragmentInjector;

  private MembersInjector<FeedbackPresenter> feedbackPresenterInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityInjector;

  private MembersInjector<SplashScreen> splashScreenInjector;

  private Provider<InspectionTaskPresenter> inspectionTaskPresenterProvider;

  private MembersInjector<InspectionTaskFragment> inspectionTaskFragmentInjector;

  private Provider<InspectionBaiduPresenter> inspectionBaiduPresenterProvider;

  private MembersInjector<InspectionBaiduFragment> inspectionBaiduFragmentInjector;

  private Provider<HouseInspectPresenter> houseInspectPresenterProvider;

  private MembersInjector<HouseInspectActivity> houseInspectActivityInjector;

  private Provider<HouseRoomPresenter> houseRoomPresenterProvider;

  private MembersInjector<HouseRoomActivity> houseRoomActivityInjector;

  private Provider<RoomInfoPresenter> roomInfoPresenterProvider;

  private MembersInjector<RoomInfoFragment> roomInfoFragmentInjector;

  private Provider<RoomProblemListPresenter> roomProblemListPresenterProvider;

  private MembersInjector<RoomProblemListActivity> roomProblemListActivityInjector;

  private Provider<RoomProblemDetailPresenter> roomProblemDetailPresenterProvider;

  private MembersInjector<RoomProblemDetailActivity> roomProblemDetailActivityInjector;

  private Provider<RoomProblemOperPresenter> roomProblemOperPresenterProvider;

  private MembersInjector<RoomProblemOperActivity> roomProblemOperActivityInjector;

  private Provider<MyServiceControlPresenter> myServiceControlPresenterProvider;

  private MembersInjector<MyServiceControlFragment> myServiceControlFragmentInjector;

  private Provider<ServiceControlBaseDetailPresenter> serviceControlBaseDetailPresenterProvider;

  private MembersInjector<MyServiceControlBaseDetailFragment> myServiceControlBaseDetailFragmentInjector;

  private Provider<HistoricalCallPresenter> historicalCallPresenterProvider;

  private MembersInjector<MyServiceControlHistoricalCallFragment> myServiceControlHistoricalCallFragmentInjector;

  private Provider<CostInfoPresenter> costInfoPresenterProvider;

  private MembersInjector<MyServiceControlCostInfoFragment> myServiceControlCostInfoFragmentInjector;

  private Provider<RepairAndComplaintPresenter> repairAndComplaintPresenterProvider;

  private MembersInjector<MyServiceControlRepairAndComplaintFragment> myServiceControlRepairAndComplaintFragmentInjector;

  private MembersInjector<MyServiceControlSettingFragment> myServiceControlSettingFragmentInjector;

  private Provider<WhiteNodePresenter> whiteNodePresenterProvider;

  private MembersInjector<MyServiceControlWhiteNodeFragment> myServiceControlWhiteNodeFragmentInjector;

  /**
   * Assigned in the third step and read by three screen injectors. InputRepairListFragment reads
   * it in that step; CellInfoListFragment and CellInfoSearchResultFragment read it in the fourth
   * step.
   */
  private Provider<CellInfoPresenter> cellInfoPresenterProvider;

  private MembersInjector<InputRepairListFragment> inputRepairListFragmentInjector;

  private MembersInjector<InputRepairContentFragment> inputRepairContentFragmentInjector;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private MembersInjector<GalleryActivity> galleryActivityInjector;

  private Provider<GrabRepairPresenter> grabRepairPresenterProvider;

  private MembersInjector<GrabListFragment> grabListFragmentInjector;

  private MembersInjector<GrabDetailFragment> grabDetailFragmentInjector;

  private Provider<HelpCenterPresenter> helpCenterPresenterProvider;

  private MembersInjector<HelpCenterFragment> helpCenterFragmentInjector;

  /**
   * Feeds HelpCenterDetailFragment and HelpCenterTicketListFragment. The ticket list has no
   * presenter provider of its own.
   */
  private Provider<HelpCenterDetailPresenter> helpCenterDetailPresenterProvider;

  private MembersInjector<HelpCenterDetailFragment> helpCenterDetailFragmentInjector;

  private MembersInjector<HelpCenterTicketListFragment> helpCenterTicketListFragmentInjector;

  private Provider<TicketDetailPresenter> ticketDetailPresenterProvider;

  private MembersInjector<HelpCenterTicketDetailFragment> helpCenterTicketDetailFragmentInjector;

  private Provider<TicketDetailRatingPresenter> ticketDetailRatingPresenterProvider;

  private MembersInjector<HelpCenterTicketDetailRatingFragment> helpCenterTicketDetailRatingFragmentInjector;

  private Provider<HelpCenterFeedBackPresenter> helpCenterFeedBackPresenterProvider;

  private MembersInjector<HelpCenterFeedBackFragment> helpCenterFeedBackFragmentInjector;

  private MembersInjector<GdAllocListViewActivity> gdAllocListViewActivityInjector;

  private Provider<ScheduledPresenter> scheduledPresenterProvider;

  private MembersInjector<ScheduledActivity> scheduledActivityInjector;

  private Provider<ScheduledAllOfficePresenter> scheduledAllOfficePresenterProvider;

  private MembersInjector<ScheduledAllOfficeActivity> scheduledAllOfficeActivityInjector;

  private MembersInjector<MeetingRoomUseListActivity> meetingRoomUseListActivityInjector;

  private Provider<SchedulesMRoomDetailPresenter> schedulesMRoomDetailPresenterProvider;

  private MembersInjector<SchedulesMRoomDetailActivity> schedulesMRoomDetailActivityInjector;

  private MembersInjector<MyScheduledListActivity> myScheduledListActivityInjector;

  private Provider<ScheduledDetailPresenter> scheduledDetailPresenterProvider;

  private MembersInjector<ScheduledDetailActivity> scheduledDetailActivityInjector;

  private MembersInjector<ComplainDealActivity> complainDealActivityInjector;

  private Provider<ComplainDetailPresenter> complainDetailPresenterProvider;

  private MembersInjector<ComplainDetailActivity> complainDetailActivityInjector;

  private Provider<ComplainConditionPresenter> complainConditionPresenterProvider;

  private MembersInjector<ComplainConditionSelectFragment> complainConditionSelectFragmentInjector;

  private Provider<InspectionTaskSelectPresenter> inspectionTaskSelectPresenterProvider;

  private MembersInjector<InspectionTaskSelectFragmentDialog> inspectionTaskSelectFragmentDialogInjector;

  private Provider<SignPointPresenter> signPointPresenterProvider;

  private MembersInjector<SignPointActivity> signPointActivityInjector;

  private Provider<SignPointListPresenter> signPointListPresenterProvider;

  private MembersInjector<SignPointListFragment> signPointListFragmentInjector;

  private Provider<SignPointAddPresenter> signPointAddPresenterProvider;

  private MembersInjector<SignPointAddFragment> signPointAddFragmentInjector;

  private Provider<MrMessagePresenter> mrMessagePresenterProvider;

  private MembersInjector<MrMessageActivity> mrMessageActivityInjector;

  private Provider<RegistrationInfoPresenter> registrationInfoPresenterProvider;

  private MembersInjector<RegistrationInfoFragment> registrationInfoFragmentInjector;

  private Provider<VisitorRegistrationDetailPresenter> visitorRegistrationDetailPresenterProvider;

  private MembersInjector<VisitorRegistrationDetailFragment> visitorRegistrationDetailFragmentInjector;

  private Provider<VisitorRegistrationRecordPresenter> visitorRegistrationRecordPresenterProvider;

  private MembersInjector<VisitorRegistrationRecordFragment> visitorRegistrationRecordFragmentInjector;

  private Provider<ApprovalDealListPresenter> approvalDealListPresenterProvider;

  private MembersInjector<ApprovalDealListFragment> approvalDealListFragmentInjector;

  private Provider<ApprovalDetailPresenter> approvalDetailPresenterProvider;

  private MembersInjector<ApprovalDetailActivity> approvalDetailActivityInjector;

  private MembersInjector<CellInfoListFragment> cellInfoListFragmentInjector;

  private Provider<CellInfoSearchPresenter> cellInfoSearchPresenterProvider;

  private MembersInjector<CellInfoSearchFragment> cellInfoSearchFragmentInjector;

  private MembersInjector<CellInfoSearchResultFragment> cellInfoSearchResultFragmentInjector;

  private Provider<RadarChartPresenter> radarChartPresenterProvider;

  private MembersInjector<StartRadarChartActivity> startRadarChartActivityInjector;

  private MembersInjector<AddVisitorRegistrationFragment> addVisitorRegistrationFragmentInjector;

  /**
   * One provider sits behind three address pickers: cell, building and house.
   */
  private Provider<SelectAddressPresenter> selectAddressPresenterProvider;

  private MembersInjector<SelectCellFragment> selectCellFragmentInjector;

  private MembersInjector<SelectBuildingFragment> selectBuildingFragmentInjector;

  private MembersInjector<SelectHouseFragment> selectHouseFragmentInjector;

  /**
   * Shared by the three check-task list fragments: Dis, Audit and Passed.
   */
  private Provider<CheckOrderTimeListPresenterImpl> checkOrderTimeListPresenterImplProvider;

  private MembersInjector<CheckTaskListDisFragment> checkTaskListDisFragmentInjector;

  private MembersInjector<CheckTaskListAuditFragment> checkTaskListAuditFragmentInjector;

  private MembersInjector<CheckTaskListPassedFragment> checkTaskListPassedFragmentInjector;

  private Provider<GdHourPresenter> gdHourPresenterProvider;

  private MembersInjector<GdHourFragment> gdHourFragmentInjector;

  private MembersInjector<GdHourSearchActivity> gdHourSearchActivityInjector;

  private MembersInjector<GdHourSearchResultPresenter> gdHourSearchResultPresenterInjector;

  private Provider<GdHourSearchResultPresenter> gdHourSearchResultPresenterProvider;

  private MembersInjector<GdHourSearchResultActivity> gdHourSearchResultActivityInjector;

  private Provider<ReportAndHangPresenter> reportAndHangPresenterProvider;

  private MembersInjector<ReportAndHangDialog> reportAndHangDialogInjector;

  /**
   * Shared by EquipmentActivity and EquipmentRecordListFragment.
   */
  private Provider<EquipmentPresenter> equipmentPresenterProvider;

  private MembersInjector<EquipmentActivity> equipmentActivityInjector;

  private MembersInjector<EquipmentRecordListFragment> equipmentRecordListFragmentInjector;

  /**
   * Final and initialized at its declaration, so the holder exists before the constructor body
   * runs. That lets initialize4 write presenterProvider into it without a null check. The
   * AddVisitorRegistrationFragment injector reads that provider back from the holder right after
   * it is written.
   */
  private final AddVisitorRegistrationPresenterHolder addVisitorRegistrationPresenterHolder = new AddVisitorRegistrationPresenterHolder();

  private ActivityComponentImpl(Builder builder) {
    // The only caller is Builder.build, which passes itself, so this cannot fail from there. The
    // check also runs only when the JVM has assertions enabled.
    assert builder != null;
    // The four setup steps must run in this order, because later steps read provider fields that
    // earlier steps assign. initialize2 through initialize4 all use dataManagerProvider,
    // preferencesHelperProvider and localStoreProvider from initialize, and several use
    // eventBusProvider and uploadServiceProvider from there too. initialize3 reuses
    // scheduledMRoomListPresenterProvider and myScheduledPresenterProvider from initialize and
    // gdListPresenterProvider from initialize2. initialize4 reuses cellInfoPresenterProvider from
    // initialize3. Running a step early hands null providers to the create calls inside it. A line
    // can move between steps as long as every field it reads is assigned on an earlier line.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

  /**
   * Builder's constructor is private, so this is the only way to start building a component. Both
   * setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() calls preferencesHelper() on the AppComponent again and passes on whatever comes
    // back; nothing is kept here. A null result becomes a NullPointerException when a screen or
    // presenter asks for preferences, not when build runs. So an AppComponent that returns null
    // only fails on first use.
    this.preferencesHelperProvider = new Factory<AppPreferences>() {
      // Copied when the anonymous factory is created during build. Changing the Builder's
      // applicationComponent afterwards does not affect this component.
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public AppPreferences get() {
        AppPreferences provided = applicationComponent.preferencesHelper();
        // Worked case: if preferencesHelper() returned null, inject(MainActivity) would end here
        // with this message, because MainActivity's injector was given preferencesHelperProvider.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Pattern used for each presenter that has its own members injector. First comes an injector
    // that fills preferences, and for some presenters also the upload service and local store.
    // Then a factory receives that injector plus the data manager. The injector must be assigned
    // first, because create receives the field's current value; a factory built earlier would hold
    // null.
    this.homePresenterInjector = HomePresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // Same adapter shape as the preferences provider, but over dataManager(). A null return
    // likewise surfaces only when some presenter or screen asks for it.
    this.dataManagerProvider = new Factory<AppRepository>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public AppRepository get() {
        AppRepository provided = applicationComponent.dataManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Worked trace for MainActivity. inject(MainActivity) calls mainActivityInjector, which was
    // given this provider. This factory holds homePresenterInjector and dataManagerProvider, and
    // both reach back to the AppComponent, so a HomePresenter draws on both preferencesHelper()
    // and dataManager().
    this.homePresenterProvider = HomePresenter_Factory.create(homePresenterInjector, dataManagerProvider);
    // Must come after homePresenterProvider is assigned; otherwise this injector would be created
    // holding null for the presenter.
    this.mainActivityInjector = MainActivity_MembersInjector.create(MembersInjectors.noOp(), homePresenterProvider, preferencesHelperProvider);
    this.splashPresenterInjector = SplashPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // SplashPresenter follows the same injector-then-factory pattern as HomePresenter, with
    // preferences by injector and data manager by factory.
    this.splashPresenterProvider = SplashPresenter_Factory.create(splashPresenterInjector, dataManagerProvider);
    // LoginActivity is wired to a SplashPresenter, not to a presenter of its own, plus
    // preferences.
    this.loginActivityInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider, preferencesHelperProvider);
    // RegisterFragment receives only preferences; no presenter is wired for it.
    this.registerFragmentInjector = RegisterFragment_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // This injector takes preferences before the home presenter, the reverse of MainActivity's
    // order. Each call follows its own injector's create signature.
    this.compnayDialogFragmentInjector = CompnayDialogFragment_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, homePresenterProvider);
    // localStoreProvider must be set before the quality-check presenter injectors and the meeting-room,
    // complaint, message, Gd and approval presenter factories read it. Some of those run in later
    // steps.
    this.localStoreProvider = new Factory<AppDependency>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public AppDependency get() {
        AppDependency provided = applicationComponent.localStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The local store reaches QualityCheckPlanPresenter through its members injector, not through its
    // factory, which takes only the data manager.
    this.qualityCheckPlanPresenterInjector = QualityCheckPlanPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, localStoreProvider);
    this.qualityCheckPlanPresenterProvider = QualityCheckPlanPresenter_Factory.create(qualityCheckPlanPresenterInjector, dataManagerProvider);
    // componentEventBusProvider is read only to build eventBusProvider on the next line.
    this.componentEventBusProvider = new Factory<AddressModel>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public AddressModel get() {
        AddressModel provided = applicationComponent.eventBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // ViewHelper is built from the component's event bus, so componentEventBusProvider must be assigned
    // first. Many fragment and activity injectors in all four steps take eventBusProvider.
    this.eventBusProvider = ViewHelper_Factory.create(componentEventBusProvider);
    // This is the first screen injector that reads eventBusProvider, so it must stay below that
    // assignment. The fragment gets presenter, preferences and event bus in that order.
    this.qualityCheckPlanFragmentInjector = QualityCheckPlanFragment_MembersInjector.create(MembersInjectors.noOp(), qualityCheckPlanPresenterProvider, preferencesHelperProvider, eventBusProvider);
    // Unlike the plan presenter, QualityCheckTaskPresenter's injector takes only preferences and
    // no local store.
    this.qualityCheckTaskPresenterInjector = QualityCheckTaskPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.qualityCheckTaskPresenterProvider = QualityCheckTaskPresenter_Factory.create(qualityCheckTaskPresenterInjector, dataManagerProvider);
    this.qualityCheckTaskFragmentInjector = QualityCheckTaskFragment_MembersInjector.create(MembersInjectors.noOp(), qualityCheckTaskPresenterProvider, preferencesHelperProvider, eventBusProvider);
    // Assigned before any presenter injector that reads it; the quality-check detail presenter
    // injector below is its first reader.
    this.uploadServiceProvider = new Factory<PmsApiService>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public PmsApiService get() {
        PmsApiService provided = applicationComponent.uploadService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // This presenter's injector takes preferences, upload service and local store. All three must be
    // assigned before this line.
    this.qualityCheckTaskDetailPresenterInjector = QualityCheckTaskDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, uploadServiceProvider, localStoreProvider);
    this.qualityCheckTaskDetailPresenterProvider = QualityCheckTaskDetailPresenter_Factory.create(qualityCheckTaskDetailPresenterInjector, dataManagerProvider);
    // This fragment receives the data manager directly as well as through its presenter's factory,
    // so it holds four providers in all.
    this.qualityCheckTaskDetailFragmentInjector = QualityCheckTaskDetailFragment_MembersInjector.create(MembersInjectors.noOp(), qualityCheckTaskDetailPresenterProvider, preferencesHelperProvider, eventBusProvider, dataManagerProvider);
    // The rectify presenter mirrors the plan presenter: preferences and local store come by
    // injector, and the data manager comes by factory.
    this.qualityRectifyPresenterInjector = QualityRectifyPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, localStoreProvider);
    this.qualityRectifyPresenterProvider = QualityRectifyPresenter_Factory.create(qualityRectifyPresenterInjector, dataManagerProvider);
    this.qualityRectifyFragmentInjector = QualityRectifyFragment_MembersInjector.create(MembersInjectors.noOp(), qualityRectifyPresenterProvider, preferencesHelperProvider, eventBusProvider);
    // Takes the same three inputs as QualityCheckTaskDetailPresenter's injector: preferences,
    // upload service and local store. All three are already assigned above.
    this.qualityRectifyDetailPresenterInjector = QualityRectifyDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, uploadServiceProvider, localStoreProvider);
    this.qualityRectifyDetailPresenterProvider = QualityRectifyDetailPresenter_Factory.create(qualityRectifyDetailPresenterInjector, dataManagerProvider);
    // After the first argument, the order must match this injector's create signature. Here the
    // event bus comes last, after the data manager.
    this.qualityRectifyDetailFragmentInjector = QualityRectifyDetailFragment_MembersInjector.create(MembersInjectors.noOp(), qualityRectifyDetailPresenterProvider, preferencesHelperProvider, dataManagerProvider, eventBusProvider);
    // The report-waiting list presenter takes only preferences by injector; the data manager
    // reaches it through the factory on the next line.
    this.reportWaitingListPresenterInjector = ReportWaitingListPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.reportWaitingListPresenterProvider = ReportWaitingListPresenter_Factory.create(reportWaitingListPresenterInjector, dataManagerProvider);
    // The list fragment gets its presenter and preferences but no event bus, unlike the report
    // fragments further down.
    this.reportWaitingListFragmentInjector = ReportWaitingListFragment_MembersInjector.create(MembersInjectors.noOp(), reportWaitingListPresenterProvider, preferencesHelperProvider);
    this.addressListPresenterInjector = AddressListPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.addressListPresenterProvider = AddressListPresenter_Factory.create(addressListPresenterInjector, dataManagerProvider);
    // The address list fragment takes presenter, preferences and event bus. Its presenter provider
    // is read again in the second step by AddressBookDetailActivity's injector.
    this.addressListFragmentInjector = AddressListFragment_MembersInjector.create(MembersInjectors.noOp(), addressListPresenterProvider, preferencesHelperProvider, eventBusProvider);
    // ReportWaitingDetailPresenter takes preferences and the upload service by injector, but not
    // the local store.
    this.reportWaitingDetailPresenterInjector = ReportWaitingDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, uploadServiceProvider);
    this.reportWaitingDetailPresenterProvider = ReportWaitingDetailPresenter_Factory.create(reportWaitingDetailPresenterInjector, dataManagerProvider);
    // Like the waiting list fragment, the detail fragment receives no event bus.
    this.reportWaitingDetailFragmentInjector = ReportWaitingDetailFragment_MembersInjector.create(MembersInjectors.noOp(), reportWaitingDetailPresenterProvider, preferencesHelperProvider);
    this.myReportListPresenterInjector = MyReportListPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.myReportListPresenterProvider = MyReportListPresenter_Factory.create(myReportListPresenterInjector, dataManagerProvider);
    this.myReportListFragmentInjector = MyReportListFragment_MembersInjector.create(MembersInjectors.noOp(), myReportListPresenterProvider, preferencesHelperProvider);
    // The MyReport presenter, along with the department-list and type-list presenters below, takes
    // the upload service through its injector.
    this.myReportPresenterInjector = MyReportPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, uploadServiceProvider);
    this.myReportPresenterProvider = MyReportPresenter_Factory.create(myReportPresenterInjector, dataManagerProvider);
    // Of the four MyReport screens, this fragment and the two whose injectors start with the event
    // bus receive it; MyReportListFragment does not.
    this.myReportFragmentInjector = MyReportFragment_MembersInjector.create(MembersInjectors.noOp(), myReportPresenterProvider, preferencesHelperProvider, eventBusProvider);
    this.myReportDepartmentListPresenterInjector = MyReportDepartmentListPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, uploadServiceProvider);
    this.myReportDepartmentListPresenterProvider = MyReportDepartmentListPresenter_Factory.create(myReportDepartmentListPresenterInjector, dataManagerProvider);
    // This injector takes event bus, then preferences, then the presenter last, following its own
    // create signature. Here the presenter is last, where most fragment injectors in this class
    // put it first.
    this.myReportDepartmentListFragmentInjector = MyReportDepartmentListFragment_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider, preferencesHelperProvider, myReportDepartmentListPresenterProvider);
    this.myReportTypeListPresenterInjector = MyReportTypeListPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, uploadServiceProvider);
    this.myReportTypeListPresenterProvider = MyReportTypeListPresenter_Factory.create(myReportTypeListPresenterInjector, dataManagerProvider);
    // Same argument order as the department list injector above: event bus, preferences,
    // presenter.
    this.myReportTypeListFragmentInjector = MyReportTypeListFragment_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider, preferencesHelperProvider, myReportTypeListPresenterProvider);
    // This presenter has no members injector of its own; it gets only the data manager and local store
    // through its factory. The same holds for every factory below whose first argument is
    // MembersInjectors.noOp().
    this.scheduledMRoomListPresenterProvider = ScheduledMRoomListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    // The meeting-room list fragment gets its presenter and preferences. The presenter provider
    // built just above is read again in the third step.
    this.scheduledMRoomListFragmentInjector = ScheduledMRoomListFragment_MembersInjector.create(MembersInjectors.noOp(), scheduledMRoomListPresenterProvider, preferencesHelperProvider);
    this.myScheduledPresenterProvider = MyScheduledPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.myAuditListFragmentInjector = MyAuditListFragment_MembersInjector.create(MembersInjectors.noOp(), myScheduledPresenterProvider, preferencesHelperProvider);
    // One provider feeds both ComplainDealListFragment and ComplainCheckListFragment below.
    // Whether they end up with one presenter instance or two depends on the factory, since nothing
    // here caches.
    this.complainListPresenterProvider = ComplainListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.complainDealListFragmentInjector = ComplainDealListFragment_MembersInjector.create(MembersInjectors.noOp(), complainListPresenterProvider, preferencesHelperProvider);
    this.complainCheckListFragmentInjector = ComplainCheckListFragment_MembersInjector.create(MembersInjectors.noOp(), complainListPresenterProvider, preferencesHelperProvider);
    // The meter-read item presenter takes only the data manager, and no local store.
    this.meterReadItemPresenterProvider = MeterReadItemPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The item activity gets only its presenter and no preferences.
    this.meterReadItemActivityInjector = MeterReadItemActivity_MembersInjector.create(MembersInjectors.noOp(), meterReadItemPresenterProvider);
    this.meterReadTaskPresenterProvider = MeterReadTaskPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // Unlike the item activity, the task activity also receives preferences.
    this.meterReadTaskActivityInjector = MeterReadTaskActivity_MembersInjector.create(MembersInjectors.noOp(), meterReadTaskPresenterProvider, preferencesHelperProvider);
  }

  /**
   * Second setup step. It wires notices, messages, Gd lists, the address book, repair type and
   * submit, settings, inspection, feedback, splash, house and room screens.
   */
  private void initialize2(Builder builder) {
    // initialize2 relies on fields set by initialize: the data manager, preferences, local store, event
    // bus and upload service providers, and addressListPresenterProvider.
    this.propertyNoticePresenterProvider = PropertyNoticePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // PropertyNoticeActivity takes preferences before its presenter, following its injector's
    // create signature.
    this.propertyNoticeActivityInjector = PropertyNoticeActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, propertyNoticePresenterProvider);
    // The JMessage and message-center presenters both get the local store through their factories,
    // as the meeting-room presenters do.
    this.jMessagePresenterProvider = JMessagePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.jMessageActivityInjector = JMessageActivity_MembersInjector.create(MembersInjectors.noOp(), jMessagePresenterProvider, preferencesHelperProvider);
    this.messageCenterPresenterProvider = MessageCenterPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.messageCenterActivityInjector = MessageCenterActivity_MembersInjector.create(MembersInjectors.noOp(), messageCenterPresenterProvider, preferencesHelperProvider);
    this.gdListViewPresenterProvider = GdListViewPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.gdListViewFragmentInjector = GdListViewFragment_MembersInjector.create(MembersInjectors.noOp(), gdListViewPresenterProvider, preferencesHelperProvider);
    // This provider is read again in the third step by GdAllocListViewActivity's injector.
    this.gdListPresenterProvider = GdListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.gdListFragmentInjector = GdListFragment_MembersInjector.create(MembersInjectors.noOp(), gdListPresenterProvider, preferencesHelperProvider);
    // GdCommunitySelectFragment gets only preferences and has no presenter here.
    this.gdCommunitySelectFragmentInjector = GdCommunitySelectFragment_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // Read only by AddressListActivity's injector below, which takes preferences first and then
    // this presenter.
    this.addressBookPresenterProvider = AddressBookPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.addressListActivityInjector = AddressListActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, addressBookPresenterProvider);
    // Wired to addressListPresenterProvider from the first step, so that field must already be
    // assigned when this step runs.
    this.addressBookDetailActivityInjector = AddressBookDetailActivity_MembersInjector.create(MembersInjectors.noOp(), addressListPresenterProvider, preferencesHelperProvider);
    this.addressSearchPresenterInjector = AddressSearchPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // AddressSearchPresenter follows the injector-then-factory pattern, with preferences by
    // injector and the data manager by factory.
    this.addressSearchPresenterProvider = AddressSearchPresenter_Factory.create(addressSearchPresenterInjector, dataManagerProvider);
    this.addressSearchActivityInjector = AddressSearchActivity_MembersInjector.create(MembersInjectors.noOp(), addressSearchPresenterProvider, preferencesHelperProvider);
    // This activity receives the event bus and preferences but no presenter.
    this.addressDepartmentDetailActivityInjector = AddressDepartmentDetailActivity_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider, preferencesHelperProvider);
    this.addressSearchResultPresenterInjector = AddressSearchResultPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.addressSearchResultPresenterProvider = AddressSearchResultPresenter_Factory.create(addressSearchResultPresenterInjector, dataManagerProvider);
    // The search result fragment takes presenter, preferences and event bus in that order.
    this.addressSearchResultFragmentInjector = AddressSearchResultFragment_MembersInjector.create(MembersInjectors.noOp(), addressSearchResultPresenterProvider, preferencesHelperProvider, eventBusProvider);
    this.addressDepartmentPresenterInjector = AddressDepartmentPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.addressDepartmentPresenterProvider = AddressDepartmentPresenter_Factory.create(addressDepartmentPresenterInjector, dataManagerProvider);
    this.addressDepartmentListFragmentInjector = AddressDepartmentListFragment_MembersInjector.create(MembersInjectors.noOp(), addressDepartmentPresenterProvider, preferencesHelperProvider, eventBusProvider);
    // Both department screens are built from the same addressDepartmentPresenterProvider.
    this.addressDepartmentDetailFragmentInjector = AddressDepartmentDetailFragment_MembersInjector.create(MembersInjectors.noOp(), addressDepartmentPresenterProvider, preferencesHelperProvider, eventBusProvider);
    // GdDetailPresenter receives the local store through its factory.
    this.gdDetailPresenterProvider = GdDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.gdDetailActivityInjector = GdDetailActivity_MembersInjector.create(MembersInjectors.noOp(), gdDetailPresenterProvider, preferencesHelperProvider, eventBusProvider);
    this.meterReadItemListPresenterProvider = MeterReadItemListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The meter item list fragment gets only its presenter and no preferences.
    this.meterReadItemListFragmentInjector = MeterReadItemListFragment_MembersInjector.create(MembersInjectors.noOp(), meterReadItemListPresenterProvider);
    this.repairTypePresenterInjector = RepairTypePresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // RepairTypePresenter gets preferences through its injector. The activity below takes only
    // this presenter.
    this.repairTypePresenterProvider = RepairTypePresenter_Factory.create(repairTypePresenterInjector, dataManagerProvider);
    this.repairTypeActivityInjector = RepairTypeActivity_MembersInjector.create(MembersInjectors.noOp(), repairTypePresenterProvider);
    this.repairSubmitPresenterInjector = RepairSubmitPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // Unlike the other presenters with their own injector, this factory also takes
    // uploadServiceProvider. So RepairSubmitPresenter gets the upload service through its factory,
    // not its injector.
    this.repairSubmitPresenterProvider = RepairSubmitPresenter_Factory.create(repairSubmitPresenterInjector, dataManagerProvider, uploadServiceProvider);
    // InitiateRepairActivity takes presenter, preferences and event bus.
    this.initiateRepairActivityInjector = InitiateRepairActivity_MembersInjector.create(MembersInjectors.noOp(), repairSubmitPresenterProvider, preferencesHelperProvider, eventBusProvider);
    this.settingsPresenterProvider = SettingsPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // SettingsActivity takes preferences before its presenter.
    this.settingsActivityInjector = SettingsActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, settingsPresenterProvider);
    this.inspectionTaskListPresenterProvider = InspectionTaskListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The inspection task list fragment gets only its presenter. The devices list fragment adds
    // preferences, and the detail fragment adds the event bus.
    this.inspectionTaskListFragmentInjector = InspectionTaskListFragment_MembersInjector.create(MembersInjectors.noOp(), inspectionTaskListPresenterProvider);
    this.inspectionDevicesListPresenterProvider = InspectionDevicesListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.inspectionDevicesListFragmentInjector = InspectionDevicesListFragment_MembersInjector.create(MembersInjectors.noOp(), inspectionDevicesListPresenterProvider, preferencesHelperProvider);
    this.inspectionDetailPresenterProvider = InspectionDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.inspectionDetailFragmentInjector = InspectionDetailFragment_MembersInjector.create(MembersInjectors.noOp(), inspectionDetailPresenterProvider, eventBusProvider);
    this.feedbackPresenterInjector = FeedbackPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // FeedbackPresenter follows the injector-then-factory pattern, while FeedbackActivity receives
    // only the presenter.
    this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(feedbackPresenterInjector, dataManagerProvider);
    this.feedbackActivityInjector = FeedbackActivity_MembersInjector.create(MembersInjectors.noOp(), feedbackPresenterProvider);
    // Reuses splashPresenterProvider from the first step. SplashScreen gets no preferences of its
    // own.
    this.splashScreenInjector = SplashScreen_MembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider);
    this.inspectionTaskPresenterProvider = InspectionTaskPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // InspectionTaskFragment receives the data manager directly alongside its presenter and
    // preferences.
    this.inspectionTaskFragmentInjector = InspectionTaskFragment_MembersInjector.create(MembersInjectors.noOp(), inspectionTaskPresenterProvider, preferencesHelperProvider, dataManagerProvider);
    this.inspectionBaiduPresenterProvider = InspectionBaiduPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The Baidu inspection fragment gets only its presenter.
    this.inspectionBaiduFragmentInjector = InspectionBaiduFragment_MembersInjector.create(MembersInjectors.noOp(), inspectionBaiduPresenterProvider);
    this.houseInspectPresenterProvider = HouseInspectPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.houseInspectActivityInjector = HouseInspectActivity_MembersInjector.create(MembersInjectors.noOp(), houseInspectPresenterProvider, preferencesHelperProvider);
    this.houseRoomPresenterProvider = HouseRoomPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.houseRoomActivityInjector = HouseRoomActivity_MembersInjector.create(MembersInjectors.noOp(), houseRoomPresenterProvider);
    // Assigned at the end of this step, but first read at the start of the third step by
    // RoomInfoFragment's injector, so it cannot move later.
    this.roomInfoPresenterProvider = RoomInfoPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
  }

  /**
   * Third setup step. It wires room problems, service-control tabs, cell info and repair input,
   * gallery, grab, help center, meeting-room scheduling and the complaint-deal activity.
   */
  private void initialize3(Builder builder) {
    // Reads roomInfoPresenterProvider, which is assigned at the end of the second step.
    this.roomInfoFragmentInjector = RoomInfoFragment_MembersInjector.create(MembersInjectors.noOp(), roomInfoPresenterProvider);
    this.roomProblemListPresenterProvider = RoomProblemListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.roomProblemListActivityInjector = RoomProblemListActivity_MembersInjector.create(MembersInjectors.noOp(), roomProblemListPresenterProvider);
    this.roomProblemDetailPresenterProvider = RoomProblemDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.roomProblemDetailActivityInjector = RoomProblemDetailActivity_MembersInjector.create(MembersInjectors.noOp(), roomProblemDetailPresenterProvider);
    this.roomProblemOperPresenterProvider = RoomProblemOperPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // Among the room-problem screens, only the operation activity also receives preferences.
    this.roomProblemOperActivityInjector = RoomProblemOperActivity_MembersInjector.create(MembersInjectors.noOp(), roomProblemOperPresenterProvider, preferencesHelperProvider);
    // Each service-control tab presenter in this block takes only the data manager, and each tab's
    // injector takes only its presenter.
    this.myServiceControlPresenterProvider = MyServiceControlPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.myServiceControlFragmentInjector = MyServiceControlFragment_MembersInjector.create(MembersInjectors.noOp(), myServiceControlPresenterProvider);
    this.serviceControlBaseDetailPresenterProvider = ServiceControlBaseDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.myServiceControlBaseDetailFragmentInjector = MyServiceControlBaseDetailFragment_MembersInjector.create(MembersInjectors.noOp(), serviceControlBaseDetailPresenterProvider);
    this.historicalCallPresenterProvider = HistoricalCallPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.myServiceControlHistoricalCallFragmentInjector = MyServiceControlHistoricalCallFragment_MembersInjector.create(MembersInjectors.noOp(), historicalCallPresenterProvider);
    this.costInfoPresenterProvider = CostInfoPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.myServiceControlCostInfoFragmentInjector = MyServiceControlCostInfoFragment_MembersInjector.create(MembersInjectors.noOp(), costInfoPresenterProvider);
    this.repairAndComplaintPresenterProvider = RepairAndComplaintPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.myServiceControlRepairAndComplaintFragmentInjector = MyServiceControlRepairAndComplaintFragment_MembersInjector.create(MembersInjectors.noOp(), repairAndComplaintPresenterProvider);
    // The setting tab is the exception in the service-control block: it gets only preferences and
    // has no presenter.
    this.myServiceControlSettingFragmentInjector = MyServiceControlSettingFragment_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.whiteNodePresenterProvider = WhiteNodePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.myServiceControlWhiteNodeFragmentInjector = MyServiceControlWhiteNodeFragment_MembersInjector.create(MembersInjectors.noOp(), whiteNodePresenterProvider);
    // Read by InputRepairListFragment below and by two cell-info screens in the fourth step.
    this.cellInfoPresenterProvider = CellInfoPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The event bus comes before the presenter in this injector's arguments, following its create
    // signature.
    this.inputRepairListFragmentInjector = InputRepairListFragment_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider, cellInfoPresenterProvider);
    // InputRepairContentFragment gets only the event bus.
    this.inputRepairContentFragmentInjector = InputRepairContentFragment_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider);
    this.galleryPresenterProvider = GalleryPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // GalleryActivity gets only its presenter.
    this.galleryActivityInjector = GalleryActivity_MembersInjector.create(MembersInjectors.noOp(), galleryPresenterProvider);
    this.grabRepairPresenterProvider = GrabRepairPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // GrabListFragment and GrabDetailFragment share one grab repair presenter provider and both
    // also take preferences.
    this.grabListFragmentInjector = GrabListFragment_MembersInjector.create(MembersInjectors.noOp(), grabRepairPresenterProvider, preferencesHelperProvider);
    this.grabDetailFragmentInjector = GrabDetailFragment_MembersInjector.create(MembersInjectors.noOp(), grabRepairPresenterProvider, preferencesHelperProvider);
    this.helpCenterPresenterProvider = HelpCenterPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.helpCenterFragmentInjector = HelpCenterFragment_MembersInjector.create(MembersInjectors.noOp(), helpCenterPresenterProvider);
    this.helpCenterDetailPresenterProvider = HelpCenterDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.helpCenterDetailFragmentInjector = HelpCenterDetailFragment_MembersInjector.create(MembersInjectors.noOp(), helpCenterDetailPresenterProvider);
    // The ticket list is wired to the help-center detail presenter provider, not a ticket-list
    // presenter.
    this.helpCenterTicketListFragmentInjector = HelpCenterTicketListFragment_MembersInjector.create(MembersInjectors.noOp(), helpCenterDetailPresenterProvider);
    this.ticketDetailPresenterProvider = TicketDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The ticket detail fragment takes presenter then event bus; the rating fragment below takes
    // event bus then presenter.
    this.helpCenterTicketDetailFragmentInjector = HelpCenterTicketDetailFragment_MembersInjector.create(MembersInjectors.noOp(), ticketDetailPresenterProvider, eventBusProvider);
    this.ticketDetailRatingPresenterProvider = TicketDetailRatingPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.helpCenterTicketDetailRatingFragmentInjector = HelpCenterTicketDetailRatingFragment_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider, ticketDetailRatingPresenterProvider);
    this.helpCenterFeedBackPresenterProvider = HelpCenterFeedBackPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The feedback fragment gets only its presenter.
    this.helpCenterFeedBackFragmentInjector = HelpCenterFeedBackFragment_MembersInjector.create(MembersInjectors.noOp(), helpCenterFeedBackPresenterProvider);
    // Reuses gdListPresenterProvider from the second step, the same provider GdListFragment is
    // built from.
    this.gdAllocListViewActivityInjector = GdAllocListViewActivity_MembersInjector.create(MembersInjectors.noOp(), gdListPresenterProvider, preferencesHelperProvider);
    // ScheduledPresenter and the other meeting-room presenters in this step take the local store
    // through their factories.
    this.scheduledPresenterProvider = ScheduledPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.scheduledActivityInjector = ScheduledActivity_MembersInjector.create(MembersInjectors.noOp(), scheduledPresenterProvider, preferencesHelperProvider);
    this.scheduledAllOfficePresenterProvider = ScheduledAllOfficePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.scheduledAllOfficeActivityInjector = ScheduledAllOfficeActivity_MembersInjector.create(MembersInjectors.noOp(), scheduledAllOfficePresenterProvider, preferencesHelperProvider);
    // Reuses scheduledMRoomListPresenterProvider from the first step rather than a presenter of
    // its own.
    this.meetingRoomUseListActivityInjector = MeetingRoomUseListActivity_MembersInjector.create(MembersInjectors.noOp(), scheduledMRoomListPresenterProvider, preferencesHelperProvider);
    this.schedulesMRoomDetailPresenterProvider = SchedulesMRoomDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    // This activity takes preferences before its presenter.
    this.schedulesMRoomDetailActivityInjector = SchedulesMRoomDetailActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, schedulesMRoomDetailPresenterProvider);
    // Reuses myScheduledPresenterProvider from the first step, with preferences first.
    this.myScheduledListActivityInjector = MyScheduledListActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, myScheduledPresenterProvider);
    this.scheduledDetailPresenterProvider = ScheduledDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.scheduledDetailActivityInjector = ScheduledDetailActivity_MembersInjector.create(MembersInjectors.noOp(), scheduledDetailPresenterProvider, preferencesHelperProvider);
    // ComplainDealActivity gets only preferences. The complaint detail and condition presenters
    // are built in the fourth step.
    this.complainDealActivityInjector = ComplainDealActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
  }

  /**
   * Fourth and last setup step. It wires complaint detail and condition, inspection task
   * selection, sign points, MR messages, visitor registration, approval, cell search, radar chart,
   * check tasks, Gd hour and equipment screens.
   */
  private void initialize4(Builder builder) {
    // initialize4 relies on the shared data manager, preferences, local store and event bus providers
    // from initialize and on cellInfoPresenterProvider from initialize3.
    this.complainDetailPresenterProvider = ComplainDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.complainDetailActivityInjector = ComplainDetailActivity_MembersInjector.create(MembersInjectors.noOp(), complainDetailPresenterProvider, preferencesHelperProvider);
    this.complainConditionPresenterProvider = ComplainConditionPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.complainConditionSelectFragmentInjector = ComplainConditionSelectFragment_MembersInjector.create(MembersInjectors.noOp(), complainConditionPresenterProvider, preferencesHelperProvider);
    this.inspectionTaskSelectPresenterProvider = InspectionTaskSelectPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The inspection task select dialog receives only its presenter.
    this.inspectionTaskSelectFragmentDialogInjector = InspectionTaskSelectFragmentDialog_MembersInjector.create(MembersInjectors.noOp(), inspectionTaskSelectPresenterProvider);
    this.signPointPresenterProvider = SignPointPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // SignPointActivity takes preferences before its presenter; the list and add fragments below
    // take presenter, preferences and event bus.
    this.signPointActivityInjector = SignPointActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, signPointPresenterProvider);
    this.signPointListPresenterProvider = SignPointListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.signPointListFragmentInjector = SignPointListFragment_MembersInjector.create(MembersInjectors.noOp(), signPointListPresenterProvider, preferencesHelperProvider, eventBusProvider);
    this.signPointAddPresenterProvider = SignPointAddPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.signPointAddFragmentInjector = SignPointAddFragment_MembersInjector.create(MembersInjectors.noOp(), signPointAddPresenterProvider, preferencesHelperProvider, eventBusProvider);
    this.mrMessagePresenterProvider = MrMessagePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // MrMessageActivity takes preferences before its presenter, and its presenter uses no local
    // store.
    this.mrMessageActivityInjector = MrMessageActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, mrMessagePresenterProvider);
    this.registrationInfoPresenterProvider = RegistrationInfoPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // The three visitor registration fragments in this block each receive only their own
    // presenter.
    this.registrationInfoFragmentInjector = RegistrationInfoFragment_MembersInjector.create(MembersInjectors.noOp(), registrationInfoPresenterProvider);
    this.visitorRegistrationDetailPresenterProvider = VisitorRegistrationDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.visitorRegistrationDetailFragmentInjector = VisitorRegistrationDetailFragment_MembersInjector.create(MembersInjectors.noOp(), visitorRegistrationDetailPresenterProvider);
    this.visitorRegistrationRecordPresenterProvider = VisitorRegistrationRecordPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.visitorRegistrationRecordFragmentInjector = VisitorRegistrationRecordFragment_MembersInjector.create(MembersInjectors.noOp(), visitorRegistrationRecordPresenterProvider);
    // Both approval presenters take the local store through their factories.
    this.approvalDealListPresenterProvider = ApprovalDealListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    this.approvalDealListFragmentInjector = ApprovalDealListFragment_MembersInjector.create(MembersInjectors.noOp(), approvalDealListPresenterProvider, preferencesHelperProvider);
    this.approvalDetailPresenterProvider = ApprovalDetailPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    // ApprovalDetailActivity gets only its presenter, while the list fragment above also gets
    // preferences.
    this.approvalDetailActivityInjector = ApprovalDetailActivity_MembersInjector.create(MembersInjectors.noOp(), approvalDetailPresenterProvider);
    // Reads cellInfoPresenterProvider from the third step.
    this.cellInfoListFragmentInjector = CellInfoListFragment_MembersInjector.create(MembersInjectors.noOp(), cellInfoPresenterProvider);
    // The search fragment has its own presenter, but the search result fragment below goes back to
    // cellInfoPresenterProvider.
    this.cellInfoSearchPresenterProvider = CellInfoSearchPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.cellInfoSearchFragmentInjector = CellInfoSearchFragment_MembersInjector.create(MembersInjectors.noOp(), cellInfoSearchPresenterProvider);
    this.cellInfoSearchResultFragmentInjector = CellInfoSearchResultFragment_MembersInjector.create(MembersInjectors.noOp(), cellInfoPresenterProvider);
    this.radarChartPresenterProvider = RadarChartPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // StartRadarChartActivity takes preferences before its presenter.
    this.startRadarChartActivityInjector = StartRadarChartActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, radarChartPresenterProvider);
    // Writes the provider into the holder rather than into a field of this class. The next
    // statement reads it back, so this assignment has to stay first.
    this.addVisitorRegistrationPresenterHolder.presenterProvider = AddVisitorRegistrationPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.addVisitorRegistrationFragmentInjector = AddVisitorRegistrationFragment_MembersInjector.create(MembersInjectors.noOp(), addVisitorRegistrationPresenterHolder.presenterProvider);
    // One provider backs the cell, building and house pickers that follow.
    this.selectAddressPresenterProvider = SelectAddressPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.selectCellFragmentInjector = SelectCellFragment_MembersInjector.create(MembersInjectors.noOp(), selectAddressPresenterProvider);
    this.selectBuildingFragmentInjector = SelectBuildingFragment_MembersInjector.create(MembersInjectors.noOp(), selectAddressPresenterProvider);
    this.selectHouseFragmentInjector = SelectHouseFragment_MembersInjector.create(MembersInjectors.noOp(), selectAddressPresenterProvider);
    // All three check-task fragments below read this one provider.
    this.checkOrderTimeListPresenterImplProvider = CheckOrderTimeListPresenterImpl_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    this.checkTaskListDisFragmentInjector = CheckTaskListDisFragment_MembersInjector.create(MembersInjectors.noOp(), checkOrderTimeListPresenterImplProvider);
    this.checkTaskListAuditFragmentInjector = CheckTaskListAuditFragment_MembersInjector.create(MembersInjectors.noOp(), checkOrderTimeListPresenterImplProvider);
    this.checkTaskListPassedFragmentInjector = CheckTaskListPassedFragment_MembersInjector.create(MembersInjectors.noOp(), checkOrderTimeListPresenterImplProvider);
    // The Gd hour presenter takes the local store through its factory.
    this.gdHourPresenterProvider = GdHourPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, localStoreProvider);
    // GdHourFragment takes preferences and event bus before its presenter. The order must follow
    // this injector's create signature.
    this.gdHourFragmentInjector = GdHourFragment_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider, eventBusProvider, gdHourPresenterProvider);
    // GdHourSearchActivity gets only preferences.
    this.gdHourSearchActivityInjector = GdHourSearchActivity_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    // GdHourSearchResultPresenter follows the injector-then-factory pattern, with preferences by
    // injector. It is the last such presenter in this class.
    this.gdHourSearchResultPresenterInjector = GdHourSearchResultPresenter_MembersInjector.create(MembersInjectors.noOp(), preferencesHelperProvider);
    this.gdHourSearchResultPresenterProvider = GdHourSearchResultPresenter_Factory.create(gdHourSearchResultPresenterInjector, dataManagerProvider);
    // The search result activity takes presenter, preferences and event bus.
    this.gdHourSearchResultActivityInjector = GdHourSearchResultActivity_MembersInjector.create(MembersInjectors.noOp(), gdHourSearchResultPresenterProvider, preferencesHelperProvider, eventBusProvider);
    this.reportAndHangPresenterProvider = ReportAndHangPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // ReportAndHangDialog gets only its presenter.
    this.reportAndHangDialogInjector = ReportAndHangDialog_MembersInjector.create(MembersInjectors.noOp(), reportAndHangPresenterProvider);
    this.equipmentPresenterProvider = EquipmentPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
    // EquipmentActivity and EquipmentRecordListFragment are built from one equipment presenter
    // provider.
    this.equipmentActivityInjector = EquipmentActivity_MembersInjector.create(MembersInjectors.noOp(), equipmentPresenterProvider);
    this.equipmentRecordListFragmentInjector = EquipmentRecordListFragment_MembersInjector.create(MembersInjectors.noOp(), equipmentPresenterProvider);
  }

  /**
   * Each override passes its argument to the one injector built for that type. The providers
   * behind that injector are consulted only now, so an AppComponent accessor that returns null
   * surfaces here as a NullPointerException.
   */
  @Override
  public void inject(AddressBookDetailActivity addressBookDetailActivity) {
    addressBookDetailActivityInjector.injectMembers(addressBookDetailActivity);
  }

  @Override
  public void inject(AddressDepartmentDetailActivity addressDepartmentDetailActivity) {
    addressDepartmentDetailActivityInjector.injectMembers(addressDepartmentDetailActivity);
  }

  @Override
  public void inject(AddressDepartmentDetailFragment addressDepartmentDetailFragment) {
    addressDepartmentDetailFragmentInjector.injectMembers(addressDepartmentDetailFragment);
  }

  @Override
  public void inject(AddressDepartmentListFragment addressDepartmentListFragment) {
    addressDepartmentListFragmentInjector.injectMembers(addressDepartmentListFragment);
  }

  @Override
  public void inject(AddressListActivity addressListActivity) {
    addressListActivityInjector.injectMembers(addressListActivity);
  }

  @Override
  public void inject(AddressListFragment addressListFragment) {
    addressListFragmentInjector.injectMembers(addressListFragment);
  }

  @Override
  public void inject(AddressSearchActivity addressSearchActivity) {
    addressSearchActivityInjector.injectMembers(addressSearchActivity);
  }

  @Override
  public void inject(AddressSearchResultFragment addressSearchResultFragment) {
    addressSearchResultFragmentInjector.injectMembers(addressSearchResultFragment);
  }

  /**
   * Java picks the override by parameter type, so the parameter name has no effect; this one
   * serves ApprovalDealListFragment.
   */
  @Override
  public void inject(ApprovalDealListFragment dealListFragment) {
    approvalDealListFragmentInjector.injectMembers(dealListFragment);
  }

  @Override
  public void inject(ApprovalDetailActivity approvalDetailActivity) {
    approvalDetailActivityInjector.injectMembers(approvalDetailActivity);
  }

  /**
   * The service-control fragments in this group reach presenters that take only the data manager.
   */
  @Override
  public void inject(MyServiceControlBaseDetailFragment myServiceControlBaseDetailFragment) {
    this.myServiceControlBaseDetailFragmentInjector.injectMembers(myServiceControlBaseDetailFragment);
  }

  @Override
  public void inject(MyServiceControlCostInfoFragment myServiceControlCostInfoFragment) {
    this.myServiceControlCostInfoFragmentInjector.injectMembers(myServiceControlCostInfoFragment);
  }

  @Override
  public void inject(MyServiceControlFragment myServiceControlFragment) {
    myServiceControlFragmentInjector.injectMembers(myServiceControlFragment);
  }

  @Override
  public void inject(MyServiceControlHistoricalCallFragment myServiceControlHistoricalCallFragment) {
    this.myServiceControlHistoricalCallFragmentInjector.injectMembers(myServiceControlHistoricalCallFragment);
  }

  @Override
  public void inject(MyServiceControlRepairAndComplaintFragment myServiceControlRepairAndComplaintFragment) {
    this.myServiceControlRepairAndComplaintFragmentInjector.injectMembers(myServiceControlRepairAndComplaintFragment);
  }

  @Override
  public void inject(MyServiceControlSettingFragment myServiceControlSettingFragment) {
    this.myServiceControlSettingFragmentInjector.injectMembers(myServiceControlSettingFragment);
  }

  @Override
  public void inject(MyServiceControlWhiteNodeFragment myServiceControlWhiteNodeFragment) {
    this.myServiceControlWhiteNodeFragmentInjector.injectMembers(myServiceControlWhiteNodeFragment);
  }

  @Override
  public void inject(StartRadarChartActivity startRadarChartActivity) {
    startRadarChartActivityInjector.injectMembers(startRadarChartActivity);
  }

  /**
   * The parameter name differs from the type, but the override still matches
   * CheckTaskListAuditFragment by its declared type.
   */
  @Override
  public void inject(CheckTaskListAuditFragment checkOrderTimeListFragment) {
    checkTaskListAuditFragmentInjector.injectMembers(checkOrderTimeListFragment);
  }

  @Override
  public void inject(CheckTaskListDisFragment checkTaskListDisFragment) {
    this.checkTaskListDisFragmentInjector.injectMembers(checkTaskListDisFragment);
  }

  @Override
  public void inject(CheckTaskListPassedFragment checkTaskListPassedFragment) {
    checkTaskListPassedFragmentInjector.injectMembers(checkTaskListPassedFragment);
  }

  @Override
  public void inject(ComplainCheckListFragment complainCheckListFragment) {
    complainCheckListFragmentInjector.injectMembers(complainCheckListFragment);
  }

  @Override
  public void inject(ComplainConditionSelectFragment complainConditionSelectFragment) {
    complainConditionSelectFragmentInjector.injectMembers(complainConditionSelectFragment);
  }

  @Override
  public void inject(ComplainDealActivity complainDealActivity) {
    complainDealActivityInjector.injectMembers(complainDealActivity);
  }

  /**
   * Serves ComplainDealListFragment. Its injector shares complainListPresenterProvider with
   * ComplainCheckListFragment.
   */
  @Override
  public void inject(ComplainDealListFragment complainDealListFragmentDeal) {
    complainDealListFragmentInjector.injectMembers(complainDealListFragmentDeal);
  }

  @Override
  public void inject(ComplainDetailActivity complainDetailActivity) {
    complainDetailActivityInjector.injectMembers(complainDetailActivity);
  }

  @Override
  public void inject(InspectionBaiduFragment inspectionBaiduFragment) {
    inspectionBaiduFragmentInjector.injectMembers(inspectionBaiduFragment);
  }

  @Override
  public void inject(InspectionDetailFragment inspectionDetailFragment) {
    inspectionDetailFragmentInjector.injectMembers(inspectionDetailFragment);
  }

  @Override
  public void inject(InspectionDevicesListFragment inspectionDevicesListFragment) {
    inspectionDevicesListFragmentInjector.injectMembers(inspectionDevicesListFragment);
  }

  @Override
  public void inject(InspectionTaskFragment inspectionTaskFragment) {
    inspectionTaskFragmentInjector.injectMembers(inspectionTaskFragment);
  }

  @Override
  public void inject(InspectionTaskListFragment inspectionTaskListFragment) {
    inspectionTaskListFragmentInjector.injectMembers(inspectionTaskListFragment);
  }

  @Override
  public void inject(InspectionTaskSelectFragmentDialog inspectionTaskSelectFragmentDialog) {
    inspectionTaskSelectFragmentDialogInjector.injectMembers(inspectionTaskSelectFragmentDialog);
  }

  @Override
  public void inject(ReportAndHangDialog reportAndHangDialog) {
    reportAndHangDialogInjector.injectMembers(reportAndHangDialog);
  }

  @Override
  public void inject(EquipmentActivity equipmentActivity) {
    this.equipmentActivityInjector.injectMembers(equipmentActivity);
  }

  @Override
  public void inject(EquipmentRecordListFragment equipmentRecordListFragment) {
    equipmentRecordListFragmentInjector.injectMembers(equipmentRecordListFragment);
  }

  @Override
  public void inject(GdAllocListViewActivity gdAllocListViewActivity) {
    gdAllocListViewActivityInjector.injectMembers(gdAllocListViewActivity);
  }

  @Override
  public void inject(GdCommunitySelectFragment gdCommunitySelectFragment) {
    gdCommunitySelectFragmentInjector.injectMembers(gdCommunitySelectFragment);
  }

  @Override
  public void inject(GdDetailActivity gdDetailActivity) {
    this.gdDetailActivityInjector.injectMembers(gdDetailActivity);
  }

  @Override
  public void inject(GdHourFragment gdHourFragment) {
    gdHourFragmentInjector.injectMembers(gdHourFragment);
  }

  @Override
  public void inject(GdHourSearchActivity gdHourSearchActivity) {
    gdHourSearchActivityInjector.injectMembers(gdHourSearchActivity);
  }

  @Override
  public void inject(GdHourSearchResultActivity gdHourSearchResultActivity) {
    gdHourSearchResultActivityInjector.injectMembers(gdHourSearchResultActivity);
  }

  @Override
  public void inject(GdListFragment gdListFragment) {
    gdListFragmentInjector.injectMembers(gdListFragment);
  }

  @Override
  public void inject(GdListViewFragment gdListViewFragment) {
    gdListViewFragmentInjector.injectMembers(gdListViewFragment);
  }

  @Override
  public void inject(GrabDetailFragment grabDetailFragment) {
    grabDetailFragmentInjector.injectMembers(grabDetailFragment);
  }

  @Override
  public void inject(GrabListFragment grabListFragment) {
    grabListFragmentInjector.injectMembers(grabListFragment);
  }

  @Override
  public void inject(HelpCenterDetailFragment helpCenterDetailFragment) {
    helpCenterDetailFragmentInjector.injectMembers(helpCenterDetailFragment);
  }

  @Override
  public void inject(HelpCenterFeedBackFragment helpCenterFeedBackFragment) {
    helpCenterFeedBackFragmentInjector.injectMembers(helpCenterFeedBackFragment);
  }

  @Override
  public void inject(HelpCenterFragment helpCenterFragment) {
    helpCenterFragmentInjector.injectMembers(helpCenterFragment);
  }

  @Override
  public void inject(HelpCenterTicketDetailFragment helpCenterTicketDetailFragment) {
    helpCenterTicketDetailFragmentInjector.injectMembers(helpCenterTicketDetailFragment);
  }

  @Override
  public void inject(HelpCenterTicketDetailRatingFragment helpCenterTicketDetailRatingFragment) {
    helpCenterTicketDetailRatingFragmentInjector.injectMembers(helpCenterTicketDetailRatingFragment);
  }

  @Override
  public void inject(HelpCenterTicketListFragment helpCenterTicketListFragment) {
    helpCenterTicketListFragmentInjector.injectMembers(helpCenterTicketListFragment);
  }

  @Override
  public void inject(HouseInspectActivity houseInspectActivity) {
    houseInspectActivityInjector.injectMembers(houseInspectActivity);
  }

  @Override
  public void inject(HouseRoomActivity houseRoomActivity) {
    houseRoomActivityInjector.injectMembers(houseRoomActivity);
  }

  @Override
  public void inject(RoomInfoFragment roomInfoFragment) {
    roomInfoFragmentInjector.injectMembers(roomInfoFragment);
  }

  @Override
  public void inject(RoomProblemDetailActivity roomProblemDetailActivity) {
    roomProblemDetailActivityInjector.injectMembers(roomProblemDetailActivity);
  }

  @Override
  public void inject(RoomProblemListActivity roomProblemListActivity) {
    roomProblemListActivityInjector.injectMembers(roomProblemListActivity);
  }

  @Override
  public void inject(RoomProblemOperActivity roomProblemOperActivity) {
    roomProblemOperActivityInjector.injectMembers(roomProblemOperActivity);
  }

  /**
   * Serves CompnayDialogFragment despite the parameter name. Its injector was built from
   * homePresenterProvider and preferences.
   */
  @Override
  public void inject(CompnayDialogFragment companyItemFragment) {
    compnayDialogFragmentInjector.injectMembers(companyItemFragment);
  }

  /**
   * Uses homePresenterProvider and preferencesHelperProvider, both assigned in the first step.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MeetingRoomUseListActivity meetingRoomActivity) {
    meetingRoomUseListActivityInjector.injectMembers(meetingRoomActivity);
  }

  @Override
  public void inject(MyAuditListFragment myAuditListFragment) {
    myAuditListFragmentInjector.injectMembers(myAuditListFragment);
  }

  @Override
  public void inject(MyScheduledListActivity myScheduledListActivity) {
    myScheduledListActivityInjector.injectMembers(myScheduledListActivity);
  }

  @Override
  public void inject(ScheduledActivity scheduledActivity) {
    scheduledActivityInjector.injectMembers(scheduledActivity);
  }

  @Override
  public void inject(ScheduledAllOfficeActivity scheduledAllOfficeActivity) {
    this.scheduledAllOfficeActivityInjector.injectMembers(scheduledAllOfficeActivity);
  }

  @Override
  public void inject(ScheduledDetailActivity scheduledDetailActivity) {
    this.scheduledDetailActivityInjector.injectMembers(scheduledDetailActivity);
  }

  @Override
  public void inject(ScheduledMRoomListFragment scheduledMRoomListFragment) {
    this.scheduledMRoomListFragmentInjector.injectMembers(scheduledMRoomListFragment);
  }

  @Override
  public void inject(SchedulesMRoomDetailActivity schedulesMRoomDetailActivity) {
    schedulesMRoomDetailActivityInjector.injectMembers(schedulesMRoomDetailActivity);
  }

  @Override
  public void inject(JMessageActivity jMessageActivity) {
    jMessageActivityInjector.injectMembers(jMessageActivity);
  }

  @Override
  public void inject(MessageCenterActivity messageCenterActivity) {
    messageCenterActivityInjector.injectMembers(messageCenterActivity);
  }

  @Override
  public void inject(MrMessageActivity mrMessageActivity) {
    mrMessageActivityInjector.injectMembers(mrMessageActivity);
  }

  @Override
  public void inject(PropertyNoticeActivity propertyNoticeActivity) {
    propertyNoticeActivityInjector.injectMembers(propertyNoticeActivity);
  }

  @Override
  public void inject(MeterReadItemActivity meterReadItemActivity) {
    meterReadItemActivityInjector.injectMembers(meterReadItemActivity);
  }

  @Override
  public void inject(MeterReadItemListFragment meterReadItemListFragment) {
    meterReadItemListFragmentInjector.injectMembers(meterReadItemListFragment);
  }

  @Override
  public void inject(MeterReadTaskActivity meterReadTaskActivity) {
    meterReadTaskActivityInjector.injectMembers(meterReadTaskActivity);
  }

  /**
   * Serves QualityCheckPlanFragment. The parameter name does not affect which override is chosen.
   */
  @Override
  public void inject(QualityCheckPlanFragment normalTaskFragment) {
    qualityCheckPlanFragmentInjector.injectMembers(normalTaskFragment);
  }

  @Override
  public void inject(QualityCheckTaskDetailFragment qualityCheckTaskDetailFragment) {
    qualityCheckTaskDetailFragmentInjector.injectMembers(qualityCheckTaskDetailFragment);
  }

  @Override
  public void inject(QualityCheckTaskFragment qualityCheckTaskFragment) {
    qualityCheckTaskFragmentInjector.injectMembers(qualityCheckTaskFragment);
  }

  @Override
  public void inject(QualityRectifyDetailFragment qualityRectifyDetailFragment) {
    qualityRectifyDetailFragmentInjector.injectMembers(qualityRectifyDetailFragment);
  }

  @Override
  public void inject(QualityRectifyFragment qualityRectifyFragment) {
    qualityRectifyFragmentInjector.injectMembers(qualityRectifyFragment);
  }

  @Override
  public void inject(CellInfoListFragment cellInfoListFragment) {
    this.cellInfoListFragmentInjector.injectMembers(cellInfoListFragment);
  }

  @Override
  public void inject(CellInfoSearchFragment cellInfoSearchFragment) {
    cellInfoSearchFragmentInjector.injectMembers(cellInfoSearchFragment);
  }

  @Override
  public void inject(CellInfoSearchResultFragment cellInfoSearchResultFragment) {
    cellInfoSearchResultFragmentInjector.injectMembers(cellInfoSearchResultFragment);
  }

  @Override
  public void inject(InitiateRepairActivity initiateRepairActivity) {
    initiateRepairActivityInjector.injectMembers(initiateRepairActivity);
  }

  @Override
  public void inject(InputRepairContentFragment inputRepairContentFragment) {
    inputRepairContentFragmentInjector.injectMembers(inputRepairContentFragment);
  }

  @Override
  public void inject(InputRepairListFragment inputRepairListFragment) {
    inputRepairListFragmentInjector.injectMembers(inputRepairListFragment);
  }

  @Override
  public void inject(RepairTypeActivity repairTypeActivity) {
    repairTypeActivityInjector.injectMembers(repairTypeActivity);
  }

  @Override
  public void inject(MyReportDepartmentListFragment myReportDepartmentListFragment) {
    myReportDepartmentListFragmentInjector.injectMembers(myReportDepartmentListFragment);
  }

  @Override
  public void inject(MyReportFragment myReportFragment) {
    myReportFragmentInjector.injectMembers(myReportFragment);
  }

  @Override
  public void inject(MyReportListFragment myReportListFragment) {
    myReportListFragmentInjector.injectMembers(myReportListFragment);
  }

  @Override
  public void inject(MyReportTypeListFragment myReportTypeListFragment) {
    myReportTypeListFragmentInjector.injectMembers(myReportTypeListFragment);
  }

  @Override
  public void inject(ReportWaitingDetailFragment reportWaitingDetailFragment) {
    reportWaitingDetailFragmentInjector.injectMembers(reportWaitingDetailFragment);
  }

  @Override
  public void inject(ReportWaitingListFragment reportWaitingListFragment) {
    reportWaitingListFragmentInjector.injectMembers(reportWaitingListFragment);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  /**
   * LoginActivity's injector draws a SplashPresenter through splashPresenterProvider.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    registerFragmentInjector.injectMembers(registerFragment);
  }

  @Override
  public void inject(SignPointActivity signPointActivity) {
    signPointActivityInjector.injectMembers(signPointActivity);
  }

  @Override
  public void inject(SignPointAddFragment signPointAddFragment) {
    signPointAddFragmentInjector.injectMembers(signPointAddFragment);
  }

  @Override
  public void inject(SignPointListFragment signPointListFragment) {
    this.signPointListFragmentInjector.injectMembers(signPointListFragment);
  }

  /**
   * Shares splashPresenterProvider with LoginActivity's injector.
   */
  @Override
  public void inject(SplashScreen splashScreen) {
    splashScreenInjector.injectMembers(splashScreen);
  }

  /**
   * Its injector was created with the provider stored in addVisitorRegistrationPresenterHolder
   * during the fourth step.
   */
  @Override
  public void inject(AddVisitorRegistrationFragment addVisitorRegistrationFragment) {
    addVisitorRegistrationFragmentInjector.injectMembers(addVisitorRegistrationFragment);
  }

  @Override
  public void inject(RegistrationInfoFragment registrationInfoFragment) {
    registrationInfoFragmentInjector.injectMembers(registrationInfoFragment);
  }

  @Override
  public void inject(SelectBuildingFragment selectBuildingFragment) {
    selectBuildingFragmentInjector.injectMembers(selectBuildingFragment);
  }

  @Override
  public void inject(SelectCellFragment selectCellFragment) {
    this.selectCellFragmentInjector.injectMembers(selectCellFragment);
  }

  @Override
  public void inject(SelectHouseFragment selectHouseFragment) {
    selectHouseFragmentInjector.injectMembers(selectHouseFragment);
  }

  @Override
  public void inject(VisitorRegistrationDetailFragment visitorRegistrationDetailFragment) {
    visitorRegistrationDetailFragmentInjector.injectMembers(visitorRegistrationDetailFragment);
  }

  @Override
  public void inject(VisitorRegistrationRecordFragment visitorRegistrationRecordFragment) {
    visitorRegistrationRecordFragmentInjector.injectMembers(visitorRegistrationRecordFragment);
  }

  /**
   * GalleryActivity's injector holds only galleryPresenterProvider.
   */
  @Override
  public void inject(GalleryActivity galleryActivity) {
    galleryActivityInjector.injectMembers(galleryActivity);
  }

  /**
   * Collects the two inputs the component needs. Setters reject null right away with a
   * NullPointerException that names the input. build rejects an input that was never set with an
   * IllegalStateException. Setting an input twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Required by build, which throws if this was never set.
     */
    private ActivityModule activityModule;

    /**
     * Copied into each of the five adapter providers when they are created, which happens during
     * build.
     */
    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * Each call creates a separate component with its own providers, all reading from the same
     * AppComponent. Worked case: two build calls on one builder give two components with distinct
     * MainActivity injectors that both end at the same AppComponent.dataManager().
     */
    public ActivityComponent build() {
      // The module is checked first, so if neither input is set, the exception names
      // activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Passes this builder to the constructor, which reads applicationComponent while creating
      // the adapter providers.
      return new ActivityComponentImpl(this);
    }

    /**
     * Returns this for chaining. The order in which the two setters are called does not matter.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Null is rejected here, so build's own check only catches the case where this setter was
     * never called.
     */
    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
