/*
 * Returns the delegator object for a recycler-view annotated adapter. It reads the adapter's
 * runtime canonical class name, compares it with a fixed list of fully qualified names in an
 * if/else chain, and builds the delegator paired with the first name that matches. The class has
 * no fields, so the result depends only on the adapter's class and never on earlier calls. Each
 * pairing is written out by hand, and a delegator's name cannot always be worked out from its
 * adapter's name, so the branches and the imports have to be read together.
 */
package com.hannesdorfmann.annotatedadapter;

import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListAuditAdapterAdapterDelegator;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListDisAdapterAdapterDelegator;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListPassedAdapterAdapterDelegator;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerDelegators;

import unnamed.RegistrationInfoAdapterDelegator;
import unnamed.SelectHouseListAdapterDelegator;
import unnamed.SelectInfoAdapterDelegator;
import unnamed.VisitorRecordAdapterDelegator;
import unnamed.VisitorRoomAdapterDelegator;
import unnamed.GalleryAdapterDelegator;
import unnamed.AddressBookAdapterDelegator;
import unnamed.AddressDepartmentAdapterDelegator;
import unnamed.AddressHistoryAdapterDelegator;
import unnamed.ApprovalDealAdapterDelegator;
import unnamed.ApprovalDetailAdapterDelegator;
import unnamed.CostInfoDelegator;
import unnamed.HistoricalCallDelegator;
import unnamed.ServiceControlDelegator;
import unnamed.RepairComplaintAdapterDelegator;
import unnamed.WhiteNodeAdapterDelegator;
import unnamed.ComplainCheckAdapterDelegator;
import unnamed.ComplainConditionSelectAdapterDelegator;
import unnamed.ComplainConditionSelectSubAdapterDelegator;
import unnamed.ComplainDealAdapterDelegator;
import unnamed.MyInspectionDetailImageViewRecyclerViewAdapterDelegator;
import unnamed.MyInspectionDevicesListRecyclerViewAdapterDelegator;
import unnamed.MyInspectionTaskListRecyclerViewAdapterDelegator;
import unnamed.GdAdapterDelegator;
import unnamed.GdCommunitySelectAdapterDelegator;
import unnamed.GdFeeListAdapterDelegator;
import unnamed.GdFeeListItemAdapterDelegator;
import unnamed.GdFeeSubAdapterDelegator;
import unnamed.GrabListAdapterDelegator;
import unnamed.HelpCenterRecyclerViewAdapterDelegator;
import unnamed.TicketDetailListAdapterDelegator;
import unnamed.HelpCenterTicketListAdapterDelegator;
import unnamed.CompanyAdapterDelegator;
import unnamed.MainAdapterDelegator;
import unnamed.NavigationAdapterDelegate;
import unnamed.MeetingRoomUseListDelegator;
import unnamed.MyAuditListDelegator;
import unnamed.MyAuditSubListDelegator;
import unnamed.MyScheduledListDelegator;
import unnamed.MyScheduledSubListDelegator;
import unnamed.ScheduledAllOfficeAdapterDelegator;
import unnamed.ScheduledMRoomAdapterDelegator;
import unnamed.ScheduledOfficesAdapterDelegator;
import unnamed.JMessageAdapterDelegator;
import unnamed.MrMessageAdapterDelegator;
import unnamed.PropertyNoticeAdapterDelegator;
import unnamed.QualityCheckDetailImageViewRecyclerViewAdapterDelegator;
import unnamed.QualityCheckPlanAdapterDelegator;
import unnamed.QualityCheckTaskAdapterDelegator;
import unnamed.QualityCheckTaskDetailAdapterDelegator;
import unnamed.QualityRectifyAdapterDelegator;
import unnamed.QualityRectifyDetailAdapterDelegator;
import unnamed.QualityRectifyDetailImageViewRecyclerViewAdapterDelegator;
import unnamed.QualityRectifyDetailDelegator;
import unnamed.CellInfoSearchResultDelegator;
import unnamed.PopupWindowRecyclerViewAdapterDelegator;
import unnamed.RepairCellInfoListAdapterDelegator;
import unnamed.RepairTypeAdapterDelegator;
import unnamed.MyReporDepartmentAdapterDelegator;
import unnamed.MyReporDepartmentChildAdapterDelegator;
import unnamed.MyReporListAdapterDelegator;
import unnamed.MyReporTypeAdapterDelegator;
import unnamed.MyReportImageAdapterDelegator;
import unnamed.ReportWaitingListAdapterDelegator;

/**
 * Maps each annotated adapter class to its delegator by canonical class name.
 */

public class AutoSupportDelegators implements SupportRecyclerDelegators{


   /**
    * Returns a new delegator for the given adapter, chosen by exact match of its canonical class
    * name against the 67 names below. A null adapter throws NullPointerException at getClass
    * before any matching. A class that is not listed reaches the final branch and throws, and that
    * includes a subclass of a listed adapter, because only the runtime class name is compared. No
    * state is kept between calls, so every call builds a fresh delegator and no instance is shared
    * between adapters.
    */
   @Override public SupportRecyclerAdapterDelegator getDelegator(SupportAnnotatedAdapter adapter){

      // getCanonicalName returns null for anonymous and local classes. The first equals call below
      // then throws NullPointerException instead of reaching the final RuntimeException. For a
      // nested class it returns the dotted form, such as pkg.Outer.Inner, which matches none of
      // the listed top-level names. The runtime class is read, so the declared type of the
      // caller's reference makes no difference.
      String className = adapter.getClass().getCanonicalName();


      // Java's definite-assignment rule makes every branch below either assign this variable or
      // throw. A new branch that forgets the assignment therefore fails to compile, and the value
      // returned at the end can never be an unassigned null.
      SupportRecyclerAdapterDelegator delegator;

      // Branches are tried from top to bottom and the first equal name wins, so a lookup costs one
      // string comparison per branch passed. AddressBookAdapter matches at the first test, while
      // GalleryAdapter needs all 67. The comparison is case-sensitive and covers the full package
      // path, so moving or renaming an adapter class means editing its string here as well.
      if(className.equals("com.jalnovia.propertycommunity.ui.addressbook.AddressBookAdapter")){
         delegator = new AddressBookAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentAdapter")){
         delegator = new AddressDepartmentAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.addressbook.AddressHistoryAdapter")){
         delegator = new AddressHistoryAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.approval.ApprovalDealAdapter")){
         delegator = new ApprovalDealAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.approval.ApprovalDetailAdapter")){
         delegator = new ApprovalDetailAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlCostInfoRecyclerAdapter")){
         // This pairing does not follow the adapter's name:
         // MyServiceControlCostInfoRecyclerAdapter maps to CostInfoDelegator. The other
         // call-center adapters below are also served by shortened names such as
         // HistoricalCallDelegator and ServiceControlDelegator.
         delegator = new CostInfoDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlHistoricalRecyclerViewAdapter")){
         delegator = new HistoricalCallDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlRecyclerViewAdapter")){
         delegator = new ServiceControlDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintRecyclerViewAdapter")){
         delegator = new RepairComplaintAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeRecyclerViewAdapter")){
         delegator = new WhiteNodeAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListAuditAdapter")){
         // The three check-order delegators are imported from the checkorder ui package, while the
         // other delegators come from the unnamed package. Their names repeat the word Adapter, so
         // CheckTaskListAuditAdapter pairs with CheckTaskListAuditAdapterAdapterDelegator.
         delegator = new CheckTaskListAuditAdapterAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListDisAdapter")){
         delegator = new CheckTaskListDisAdapterAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.checkorder.CheckTaskListPassedAdapter")){
         delegator = new CheckTaskListPassedAdapterAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.complain.ComplainCheckAdapter")){
         delegator = new ComplainCheckAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.complain.ComplainConditionSelectAdapter")){
         delegator = new ComplainConditionSelectAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.complain.ComplainConditionSelectSubAdapter")){
         delegator = new ComplainConditionSelectSubAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.complain.ComplainDealAdapter")){
         delegator = new ComplainDealAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.devices.MyInspectionDetailImageViewRecyclerViewAdapter")){
         delegator = new MyInspectionDetailImageViewRecyclerViewAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.devices.MyInspectionDevicesListRecyclerViewAdapter")){
         delegator = new MyInspectionDevicesListRecyclerViewAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.devices.MyInspectionTaskListRecyclerViewAdapter")){
         delegator = new MyInspectionTaskListRecyclerViewAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.gd.GdAdapter")){
         // GdFeeListAdapter and GdFeeListItemAdapter share a prefix, but equals compares whole
         // strings. Neither name matches the other, so each of the five gd adapters reaches only
         // its own branch.
         delegator = new GdAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.gd.GdCommunitySelectAdapter")){
         delegator = new GdCommunitySelectAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.gd.GdFeeListAdapter")){
         delegator = new GdFeeListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.gd.GdFeeListItemAdapter")){
         delegator = new GdFeeListItemAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.gd.GdFeeSubAdapter")){
         delegator = new GdFeeSubAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.grabrepair.GrabListAdapter")){
         delegator = new GrabListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterRecyclerViewAdapter")){
         delegator = new HelpCenterRecyclerViewAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketDetailListAdapter")){
         delegator = new TicketDetailListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketListAdapter")){
         delegator = new HelpCenterTicketListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.main.CompanyAdapter")){
         delegator = new CompanyAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.main.MainAdapter")){
         delegator = new MainAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.main.NavigationAdapter")){
         // NavigationAdapter pairs with a class ending in Delegate rather than Delegator. It is
         // still assigned to the SupportRecyclerAdapterDelegator variable, so this line compiles
         // only while that class implements or extends that type.
         delegator = new NavigationAdapterDelegate();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.MeetingRoomUseListAdapter")){
         // The meeting-room delegators drop the word Adapter, so MeetingRoomUseListAdapter maps to
         // MeetingRoomUseListDelegator. The three Scheduled adapters further down keep it, as in
         // ScheduledMRoomAdapterDelegator.
         delegator = new MeetingRoomUseListDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.MyAuditListAdapter")){
         delegator = new MyAuditListDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.MyAuditSubListAdapter")){
         delegator = new MyAuditSubListDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.MyScheduledListAdapter")){
         delegator = new MyScheduledListDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.MyScheduledSubListAdapter")){
         delegator = new MyScheduledSubListDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.ScheduledAllOfficeAdapter")){
         delegator = new ScheduledAllOfficeAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.ScheduledMRoomAdapter")){
         delegator = new ScheduledMRoomAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.meetingroom.ScheduledOfficesAdapter")){
         delegator = new ScheduledOfficesAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.message.JMessageAdapter")){
         delegator = new JMessageAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.message.MrMessageAdapter")){
         delegator = new MrMessageAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.message.PropertyNoticeAdapter")){
         delegator = new PropertyNoticeAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter")){
         // The qualitycheck and qualityrectify packages each have an ImageViewRecyclerView adapter
         // with a separate delegator. The package segment is part of the compared string, so the
         // two never cross over.
         delegator = new QualityCheckDetailImageViewRecyclerViewAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckPlanAdapter")){
         delegator = new QualityCheckPlanAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskAdapter")){
         delegator = new QualityCheckTaskAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter")){
         delegator = new QualityCheckTaskDetailAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyAdapter")){
         delegator = new QualityRectifyAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailAdapter")){
         delegator = new QualityRectifyDetailAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailImageViewRecyclerViewAdapter")){
         delegator = new QualityRectifyDetailImageViewRecyclerViewAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyNavigationAdapter")){
         // QualityRectifyNavigationAdapter is served by QualityRectifyDetailDelegator, not by a
         // delegator with Navigation in its name. QualityRectifyDetailAdapter, two branches up,
         // uses QualityRectifyDetailAdapterDelegator. Only the string on the matching line decides
         // which adapter a delegator handles, so renaming either side means keeping this pair in
         // step.
         delegator = new QualityRectifyDetailDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.repair.CellInfoSearchResultAdapter")){
         delegator = new CellInfoSearchResultDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.repair.PopupWindowRecyclerViewAdapter")){
         delegator = new PopupWindowRecyclerViewAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.repair.RepairCellInfoListAdapter")){
         delegator = new RepairCellInfoListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.repair.RepairTypeAdapter")){
         delegator = new RepairTypeAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.report.MyReporDepartmentAdapter")){
         delegator = new MyReporDepartmentAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.report.MyReporDepartmentChildAdapter")){
         delegator = new MyReporDepartmentChildAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.report.MyReporListAdapter")){
         delegator = new MyReporListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.report.MyReportImageViewRecyclerViewAdapter")){
         // MyReportImageViewRecyclerViewAdapter maps to MyReportImageAdapterDelegator, while its
         // neighbours use the spelling MyRepor without a t. Each string must match the class name
         // letter for letter. A name that differs by one character, such as MyReportListAdapter
         // against the listed MyReporListAdapter, falls through to the exception.
         delegator = new MyReportImageAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.report.MyReporTypeAdapter")){
         delegator = new MyReporTypeAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.report.ReportWaitingListAdapter")){
         delegator = new ReportWaitingListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.visitor.RegistrationInfoAdapter")){
         delegator = new RegistrationInfoAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.visitor.SelectHouseListAdapter")){
         delegator = new SelectHouseListAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.visitor.SelectInfoAdapter")){
         delegator = new SelectInfoAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.visitor.VisitorRegistrationRecordAdapter")){
         // VisitorRegistrationRecordAdapter maps to VisitorRecordAdapterDelegator, and
         // VisitorRoomDialogAdapter on the next branch to VisitorRoomAdapterDelegator. The adapter
         // strings here are longer than the delegator names, so searching by delegator name will
         // not find these lines.
         delegator = new VisitorRecordAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.ui.visitor.VisitorRoomDialogAdapter")){
         delegator = new VisitorRoomAdapterDelegator();
      } else if(className.equals("com.jalnovia.propertycommunity.utils.chooser.GalleryAdapter")){
         // GalleryAdapter is the only listed adapter outside the ui packages, under utils.chooser.
         // It is tested last, so it is matched only after 66 failed comparisons.
         delegator = new GalleryAdapterDelegator();
      } else {
        // This branch is reached for any non-null canonical name that is not listed above. The
        // message concatenates the adapter object itself, so its text comes from the adapter's
        // toString. With Object's default toString, that is the binary class name, an @ sign and a
        // hex hash code, and for a nested class the binary name uses $ rather than the dotted form
        // compared above. RuntimeException is unchecked, so callers are not made to catch it.
        throw new RuntimeException("Could not find adapter delegate for " + adapter);
      }

      // This return is reached only through an assigning branch, because the else branch throws.
      // The declared return type is the shared interface, so callers depend on none of the
      // concrete delegator classes imported above.
      return delegator;
   }

}
