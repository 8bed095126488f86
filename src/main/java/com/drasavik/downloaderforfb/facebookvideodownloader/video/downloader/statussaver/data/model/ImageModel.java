/*
 * Parcelable holder of a status image path and its saved flag, passed between screens in intents
 * and fragment arguments. Equality and hashing use only the path. This means a model read back
 * from a parcel or built fresh matches its entry in a list whatever its saved flag is.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status image: its file path, and whether a copy of it is saved.
 */
public class ImageModel implements Parcelable {

    public String path;
    public boolean saved;

    public ImageModel(String path) {
        this.path = path;
    }

    /**
     * Reads fields in the order writeToParcel writes them: the path first, then saved as one byte.
     */
    protected ImageModel(Parcel in) {
        path = in.readString();
        saved = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    @Override
    public boolean equals(Object o) {
        // The path must be non-null here. saved is ignored, so the slider's indexOf matches by
        // path alone.
        return o instanceof ImageModel && path.equals(((ImageModel) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // Writes byte 1 for saved and 0 otherwise; the reader treats any nonzero byte as saved.
        dest.writeByte((byte) (saved ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
