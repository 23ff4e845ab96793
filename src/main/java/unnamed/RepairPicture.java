/*
 * Carries a repair picture's full-size and small image strings and flattens them into a Parcel so
 * the object can be passed between Android components.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairPicture implements Parcelable{
    public String repairPicture;

    public String repairPictureSmall;


    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; both paths delegate to
     * the private constructor or a plain array.
     */
    public static final Creator<RepairPicture> CREATOR = new Creator<RepairPicture>() {
        @Override
        public RepairPicture createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public RepairPicture[] newArray(int size) {
            return createArray(size);
        }

        public RepairPicture readFromParcel(Parcel source) {
            return new RepairPicture(source);
        }

        public RepairPicture[] createArray(int size) {
            return new RepairPicture[size];
        }
    };

    public RepairPicture() {
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them; swapping either side
     * would exchange the full and small values.
     */
    private RepairPicture(Parcel source) {
        repairPicture = source.readString();
        repairPictureSmall = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.repairPicture);
        dest.writeString(this.repairPictureSmall);
    }
}
