/*
 * View callbacks a presenter uses to deliver a company list or an error message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MyReportCompanyData;

import java.util.List;

public interface CompanyReportView extends MvpView {

    void showError( String error );

    void showCompanies( List<MyReportCompanyData> companies );
}
