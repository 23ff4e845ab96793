/*
 * Receives one problem, which is null when the response had no body.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.houseinspect.CheckProblem;

public interface RoomProblemDetailView extends RequestView {

    void showProblem(CheckProblem problem);
}
