/*
 * Receives the problem list, which is never null and is empty when the server sent none.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.houseinspect.CheckProblem;

import java.util.List;

public interface RoomProblemListView extends RequestView {

    void showProblems(List<CheckProblem> problems);
}
