/*
 * Holds one job record decoded from JSON through the @SerializedName keys, plus client-side state
 * for selection, expansion, cached progress, width and comment. Every field, including that client
 * state, is flattened into a Parcel and rebuilt in the same order, so a Job can pass between
 * Android components. Display helpers derive text, a progress percentage and a progress drawable
 * from the raw fields. A click posts a JobRequest carrying this job on the injected EventChannel.
 */
package jobmanager.evelynsoftware.com.evelyn.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jobmanager.evelynsoftware.com.evelyn.EvelynApplication;
import jobmanager.evelynsoftware.com.evelyn.R;
import jobmanager.evelynsoftware.com.evelyn.event.JobRequest;
import jobmanager.evelynsoftware.com.evelyn.ui.base.presenter.EventChannel;
import jobmanager.evelynsoftware.com.evelyn.util.Logger;
import jobmanager.evelynsoftware.com.evelyn.util.StatusUtils;

public class Job implements Parcelable {

    @Expose
    @SerializedName("_id")
    public String jobId;
    @Expose
    @SerializedName("user")
    public User user;
    @Expose
    @SerializedName("orderNumber")
    private String orderNumber;
    @Expose
    @SerializedName("jobNumber")
    private String jobNumber;
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("materialType")
    private String materialType;
    @Expose
    @SerializedName("invoiceNumber")
    private String invoiceNumber;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("shipDate")
    private String shipDate;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("completionStatus")
    private int completionStatus;
    /**
     * Null when the JSON lacks the key; getOutsideRequestNames copes with that, but callers of
     * getOutsideRequests must check.
     */
    @Expose
    @SerializedName("outSideRequest")
    List<OutsideRequest> outsideRequests;

    private boolean selected;
    private boolean expanded;

    /**
     * Filled only by the no-arg constructor's injection; a Job rebuilt from a Parcel leaves it
     * null, so onClick posts nothing for such a job.
     */
    EventChannel eventBus;

    /**
     * -1 means not computed yet; getProgress fills it on first use, and the value is parceled as
     * it stands.
     */
    int cachedProgress = -1;
    int extraIndex;
    int progressDrawableRes;
    String comment;


    /**
     * Has the application component inject this object, which through JobMembersInjector sets
     * eventBus.
     */
    Job() {
        EvelynApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * adding or moving a field on one side only shifts every later value.
     */
    protected Job(Parcel in) {
        jobId = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        orderNumber = in.readString();
        jobNumber = in.readString();
        quantity = in.readString();
        price = in.readString();
        materialType = in.readString();
        invoiceNumber = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        shipDate = in.readString();
        status = in.readInt();
        completionStatus = in.readInt();
        outsideRequests = new ArrayList<>();
        in.readList(outsideRequests, OutsideRequest.class.getClassLoader());
        selected = in.readByte() != 0;
        expanded = in.readByte() != 0;
        cachedProgress = in.readInt();
        extraIndex = in.readInt();
        progressDrawableRes = in.readInt();
        // width is declared further down but sits in the sequence between progressDrawableRes and
        // comment on both sides.
        width = in.readFloat();
        comment = in.readString();
    }

    /**
     * Sets the layout width to width truncated to whole pixels, e.g. 120.7 becomes 120; a width of
     * 0 keeps the current width but still reapplies the params. The view must already have layout
     * params.
     */
    public static void applyWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width!=0) {
            params.width = (int) width;
        }
        view.setLayoutParams(params);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Defaults to 0, which applyWidth treats as leaving the width unchanged.
     */
    float width;


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<OutsideRequest> getOutsideRequests() {
        return outsideRequests;
    }

    /**
     * Joins names with newlines, e.g. A and B give "A\nB", and a null list gives "". A newline is
     * added only once names is non-empty, so a leading empty name gets none, and a null name is
     * appended as the text null.
     */
    public String getOutsideRequestNames() {
        String names = "";
        if (getOutsideRequests() != null) {
            for (OutsideRequest options : getOutsideRequests()) {
                if (!TextUtils.isEmpty(names)) {
                    names += "\n";
                }
                names += options.getName();
            }
        }
        return names;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with Job(Parcel); keep both field sequences in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobId);
        dest.writeParcelable(user, flags);
        dest.writeString(orderNumber);
        dest.writeString(jobNumber);
        dest.writeString(quantity);
        dest.writeString(price);
        dest.writeString(materialType);
        dest.writeString(invoiceNumber);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(shipDate);
        dest.writeInt(status);
        dest.writeInt(completionStatus);
        dest.writeList(outsideRequests);

        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeInt(cachedProgress);
        dest.writeInt(extraIndex);
        dest.writeInt(progressDrawableRes);
        dest.writeFloat(width);
        dest.writeString(comment);
    }

    /**
     * Android looks up this static field to rebuild Jobs, and arrays of them, from a Parcel.
     */
    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) {
            return new Job(in);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    public String getJobId() {
        return jobId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Groups digits in US style, e.g. price "12500.5" gives "12,500.5"; price must be numeric
     * text, since Double.parseDouble throws on null or non-numeric input.
     */
    public String getFormattedPrice() {
        return NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(price));
    }

    public String getPrice() {
        return price;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Adding "" makes a null order number log as null; the post happens only when an event channel
     * was injected.
     */
    public void onClick() {
        Logger.logError("click", getOrderNumber() + "");
        if (eventBus != null) {
            eventBus.post(new JobRequest(this));
        }
    }

    /**
     * Computes the percentage from status once through StatusUtils and returns the cached value on
     * later calls.
     */
    public int getProgress() {
        if (cachedProgress == -1) {
            cachedProgress = StatusUtils.getStatusPercent(status);
        }
        return cachedProgress;
    }

    /**
     * Picks the green bar only when progress is exactly 100, otherwise the default bar; the choice
     * is stored in progressDrawableRes, so it is parceled too.
     */
    public int getProgressDrawable() {
        if (getProgress() == 100) {
            progressDrawableRes = R.drawable.custom_progress_bar_green;
        } else {
            progressDrawableRes = R.drawable.custom_progress_bar;
        }
        return progressDrawableRes;
    }

    public int getCompletionStatus() {
        return completionStatus;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public float getWidth() {
        return width;
    }
}
