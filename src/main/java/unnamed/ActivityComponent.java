/*
 * Declares a Dagger component used only for members injection. Each void inject overload names one
 * concrete class. Dagger generates an implementation of this interface; when handed an instance of
 * that class, it assigns every @Inject-annotated field and calls every @Inject-annotated method on
 * it. Callers get an instance of the generated implementation and pass the object being set up to
 * the matching overload. Until that call returns, the object's injected fields stay null. The
 * interface holds no state and the overloads do not depend on one another, so their order here
 * carries no meaning.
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
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListAuditFragment;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListDisFragment;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListPassedFragment;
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

import dagger.Component;

@Component
public interface ActivityComponent {
    void inject(AddressBookDetailActivity addressBookDetailActivity);

    /**
     * Java picks among these overloads at compile time from the static type of the argument. An
     * argument held in a variable whose type has no overload of its own will not compile, so call
     * sites pass the concrete type.
     */
    void inject(AddressDepartmentDetailActivity addressDepartmentDetailActivity);

    void inject(AddressDepartmentDetailFragment addressDepartmentDetailFragment);

    void inject(AddressDepartmentListFragment addressDepartmentListFragment);

    void inject(AddressListActivity addressListActivity);

    void inject(AddressListFragment addressListFragment);

    void inject(AddressSearchActivity addressSearchActivity);

    void inject(AddressSearchResultFragment addressSearchResultFragment);

    void inject(ApprovalDealListFragment approvalDealListFragment);

    void inject(ApprovalDetailActivity approvalDetailActivity);

    void inject(MyServiceControlBaseDetailFragment myServiceControlBaseDetailFragment);

    void inject(MyServiceControlCostInfoFragment myServiceControlCostInfoFragment);

    void inject(MyServiceControlFragment myServiceControlFragment);

    void inject(MyServiceControlHistoricalCallFragment myServiceControlHistoricalCallFragment);

    void inject(MyServiceControlRepairAndComplaintFragment myServiceControlRepairAndComplaintFragment);

    void inject(MyServiceControlSettingFragment myServiceControlSettingFragment);

    void inject(MyServiceControlWhiteNodeFragment myServiceControlWhiteNodeFragment);

    /**
     * Calling the same overload twice on one instance assigns all injected fields again. For
     * unscoped dependencies this replaces the earlier objects with new ones, and any state held in
     * the earlier objects is no longer reachable through those fields.
     */
    void inject(StartRadarChartActivity startRadarChartActivity);

    void inject(CheckTaskListAuditFragment checkTaskListAuditFragment);

    void inject(CheckTaskListDisFragment checkTaskListDisFragment);

    void inject(CheckTaskListPassedFragment checkTaskListPassedFragment);

    /**
     * Parameter names play no part in how Dagger matches overloads; only the type does. Names such
     * as activity here or reportFragment further down can be changed without effect.
     */
    void inject(ComplainCheckListFragment activity);

    void inject(ComplainConditionSelectFragment complainConditionSelectFragment);

    void inject(ComplainDealActivity complainDealActivity);

    void inject(ComplainDealListFragment complainDealListFragment);

    void inject(ComplainDetailActivity complainDetailActivity);

    void inject(InspectionBaiduFragment fragment);

    void inject(InspectionDetailFragment inspectionDetailFragment);

    void inject(InspectionDevicesListFragment inspectionDevicesListFragment);

    void inject(InspectionTaskFragment inspectionTaskFragment);

    void inject(InspectionTaskListFragment inspectionTaskListFragment);

    void inject(InspectionTaskSelectFragmentDialog inspectionTaskSelectFragmentDialog);

    void inject(ReportAndHangDialog reportAndHangDialog);

    void inject(EquipmentActivity equipmentActivity);

    void inject(EquipmentRecordListFragment reportFragment);

    /**
     * A field declared as Provider<T> or Lazy<T> in a target delays building T until get() is
     * called. Any exception thrown while constructing T then surfaces at that get() call, not
     * during inject.
     */
    void inject(GdAllocListViewActivity gdAllocListViewActivity);

    void inject(GdCommunitySelectFragment gdCommunitySelectFragment);

    void inject(GdDetailActivity gdDetailActivity);

    void inject(GdHourFragment gdHourFragment);

    void inject(GdHourSearchActivity gdHourSearchActivity);

    void inject(GdHourSearchResultActivity gdHourSearchResultActivity);

    void inject(GdListFragment gdListFragment);

    void inject(GdListViewFragment gdListViewFragment);

    void inject(GrabDetailFragment grabDetailFragment);

    void inject(GrabListFragment grabListFragment);

    void inject(HelpCenterDetailFragment helpCenterDetailFragment);

    void inject(HelpCenterFeedBackFragment helpCenterFeedBackFragment);

    void inject(HelpCenterFragment helpCenterFragment);

    void inject(HelpCenterTicketDetailFragment helpCenterTicketDetailFragment);

    void inject(HelpCenterTicketDetailRatingFragment helpCenterTicketDetailRatingFragment);

    void inject(HelpCenterTicketListFragment helpCenterTicketListFragment);

    void inject(HouseInspectActivity houseInspectActivity);

    void inject(HouseRoomActivity houseRoomActivity);

    void inject(RoomInfoFragment roomInfoFragment);

    void inject(RoomProblemDetailActivity roomProblemDetailActivity);

    void inject(RoomProblemListActivity roomProblemListActivity);

    void inject(RoomProblemOperActivity roomProblemOperActivity);

    void inject(CompnayDialogFragment compnayDialogFragment);

    /**
     * If a target class is generic or abstract, Dagger rejects the overload at build time. Every
     * type listed here must be concrete.
     */
    void inject(MainActivity mainActivity);

    void inject(MeetingRoomUseListActivity meetingRoomUseListActivity);

    void inject(MyAuditListFragment myAuditListFragment);

    void inject(MyScheduledListActivity myScheduledListActivity);

    void inject(ScheduledActivity scheduledActivity);

    void inject(ScheduledAllOfficeActivity scheduledAllOfficeActivity);

    void inject(ScheduledDetailActivity scheduledDetailActivity);

    void inject(ScheduledMRoomListFragment scheduledMRoomListFragment);

    void inject(SchedulesMRoomDetailActivity schedulesMRoomDetailActivity);

    void inject(JMessageActivity jMessageActivity);

    void inject(MessageCenterActivity messageCenterActivity);

    void inject(MrMessageActivity mrMessageActivity);

    void inject(PropertyNoticeActivity propertyNoticeActivity);

    void inject(MeterReadItemActivity activity);

    void inject(MeterReadItemListFragment meterReadItemListFragment);

    /**
     * Two overloads may share a parameter name, as activity does here and above. Overloads are
     * told apart only by parameter type, and two overloads with the same type could not coexist.
     */
    void inject(MeterReadTaskActivity activity);

    void inject(QualityCheckPlanFragment qualityCheckPlanFragment);

    void inject(QualityCheckTaskDetailFragment qualityCheckTaskDetailFragment);

    void inject(QualityCheckTaskFragment qualityCheckTaskFragment);

    void inject(QualityRectifyDetailFragment qualityRectifyDetailFragment);

    void inject(QualityRectifyFragment qualityRectifyFragment);

    void inject(CellInfoListFragment cellInfoListFragment);

    void inject(CellInfoSearchFragment cellInfoSearchFragment);

    void inject(CellInfoSearchResultFragment cellInfoSearchResultFragment);

    void inject(InitiateRepairActivity initiateRepairActivity);

    void inject(InputRepairContentFragment inputRepairContentFragment);

    void inject(InputRepairListFragment inputRepairListFragment);

    void inject(RepairTypeActivity repairTypeActivity);

    void inject(MyReportDepartmentListFragment myReportDepartmentListFragment);

    void inject(MyReportFragment myReportFragment);

    void inject(MyReportListFragment myReportListFragment);

    void inject(MyReportTypeListFragment myReportTypeListFragment);

    void inject(ReportWaitingDetailFragment reportWaitingDetailFragment);

    void inject(ReportWaitingListFragment reportWaitingListFragment);

    void inject(FeedbackActivity feedbackActivity);

    void inject(SettingsActivity settingsActivity);

    /**
     * Removing an overload while some caller still passes that type is a compile error at the call
     * site. Stale callers therefore cannot silently skip injection.
     */
    void inject(LoginActivity loginActivity);

    void inject(RegisterFragment registerFragment);

    void inject(SignPointActivity signPointActivity);

    void inject(SignPointAddFragment signPointAddFragment);

    void inject(SignPointListFragment signPointListFragment);

    /**
     * Injection only assigns members and runs injected methods; it does not invoke any lifecycle
     * or setup code of the target. Whatever the target does with its dependencies happens after
     * inject returns.
     */
    void inject(SplashScreen splashScreen);

    void inject(AddVisitorRegistrationFragment addVisitorRegistrationFragment);

    void inject(RegistrationInfoFragment registrationInfoFragment);

    void inject(SelectBuildingFragment selectBuildingFragment);

    void inject(SelectCellFragment selectCellFragment);

    void inject(SelectHouseFragment selectHouseFragment);

    void inject(VisitorRegistrationDetailFragment visitorRegistrationDetailFragment);

    void inject(VisitorRegistrationRecordFragment visitorRegistrationRecordFragment);

    /**
     * Dagger places no package constraint on targets. This class sits in a different package tree
     * from the rest, which is fine as long as its injected members are visible from its own
     * package.
     */
    void inject(GalleryActivity activity);
}
