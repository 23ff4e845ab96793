/*
 * Told only after a save or submit response returned result code "0".
 */
package unnamed;

public interface RoomProblemOperView extends RequestView {

    void onSubmitted();
}
