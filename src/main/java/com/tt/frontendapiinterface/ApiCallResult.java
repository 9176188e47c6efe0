/*
 * Builds and carries the JSON result of an API call. A Builder collects the API name, an ok or
 * fail status, an optional message, an error code and data. build merges them into one JSONObject
 * whose errMsg reads apiName:status, followed by the message when there is one. A result rebuilt
 * from a Parcel parses its JSON object again from the stored string.
 */
package com.tt.frontendapiinterface;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppLogger;
import com.tt.miniapphost.util.LogUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON result of an API call, with whether it succeeded. toString returns the string captured
 * at construction; that string and the success flag are what is written to a Parcel.
 */
public class ApiCallResult implements Parcelable {
    /**
     * Changes made later through getJson do not reach this string. What is parceled or sent can
     * then differ from the object.
     */
    @NonNull
    private final String jsonString;

    @NonNull
    private final JSONObject json;

    private boolean success;

    /**
     * True for a result built as "ok".
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 返回 json
     */
    @NonNull
    public JSONObject getJson() {
        return json;
    }

    public static class Builder {
        private final boolean success;

        @NonNull
        private final String status;

        @NonNull
        private final String apiName;

        @Nullable
        private String errMsg;

        private int errCode;

        @Nullable
        private JSONObject data;

        /**
         * success is true only for the exact status ok. Because this constructor is private, only
         * the ok, fail, failWithCode and okWithData factories create builders.
         */
        private Builder(@NonNull String apiName, @NonNull String status) {
            this.apiName = apiName;
            this.status = status;
            this.success = "ok".equals(status);
        }

        @Deprecated
        public static Builder fail(@NonNull String funcName) {
            return new Builder(funcName, "fail");
        }

        public static Builder ok(@NonNull String funcName) {
            return new Builder(funcName, "ok");
        }

        /**
         * Example: apiName getLocation, status fail and msg timeout give "getLocation:fail
         * timeout". A null or empty msg gives "getLocation:fail".
         */
        private static String formatErrMsg(@NonNull String apiName, @NonNull String status, @Nullable String msg) {
            if (TextUtils.isEmpty(msg)) {
                return apiName + ":" + status;
            }
            return apiName + ":" + status + " " + msg;
        }

        public Builder setErrMsg(@Nullable String customMsg) {
            this.errMsg = customMsg;
            return this;
        }

        /**
         * Replaces any message set earlier, so whichever of setErrMsg and setErrorFrom is called
         * last wins.
         */
        public Builder setErrorFrom(@NonNull Throwable o) {
            this.errMsg = ApiUtils.throwableToMessage(o);
            return this;
        }

        /**
         * Replaces any data set earlier, including a JSONObject passed to setData.
         */
        public Builder setDataMap(@Nullable HashMap<String, Object> data) {
            this.data = ApiUtils.mapToJson(data);
            return this;
        }

        public Builder setData(@Nullable JSONObject data) {
            this.data = data;
            return this;
        }

        public static Builder failWithCode(@NonNull String funcName, String errMsg, int code) {
            Builder builder = new Builder(funcName, "fail");
            builder.errMsg = errMsg;
            builder.errCode = code;
            return builder;
        }

        public static Builder okWithData(@NonNull String funcName, @Nullable JSONObject data) {
            Builder builder = new Builder(funcName, "ok");
            builder.data = data;
            return builder;
        }

        @NonNull
        public ApiCallResult build() {
            // When data was given, errMsg and errCode are written into that same object. The
            // caller's JSONObject is therefore changed, and any errMsg key it already held is
            // overwritten.
            JSONObject result = data;
            if (result == null) {
                result = new JSONObject();
            }
            try {
                result.put("errMsg", formatErrMsg(apiName, status, errMsg));
                // The default errCode of 0 is left out of the JSON.
                if (errCode != 0) {
                    result.put("errCode", errCode);
                }
            }catch (Exception e) {
                AppLogger.e("ApiCallResult", "build", e);
            }

            return new ApiCallResult(result, success);
        }

        @Override
        @NonNull
        public String toString() {
            AppLogger.e("ApiCallResult", "Please avoid using Builder Of toString");
            // Each call builds a new result. With supplied data, this writes errMsg into that data
            // again.
            return build().toString();
        }
    }

    private ApiCallResult(@NonNull JSONObject json) {
        this.json = json;
        jsonString = json.toString();
    }

    ApiCallResult(JSONObject json, boolean success) {
        this(json);
        this.success = success;
    }

    /**
     * Reads in the same order writeToParcel writes: the string first, then the flag as an int.
     */
    protected ApiCallResult(Parcel in) {
        String jsonString = in.readString();
        // An empty string then fails to parse, so the result ends up holding an empty JSON object.
        if (jsonString == null) {
            jsonString = "";
            LogUtil.warn("ApiCallResult", "Read to null Api Execution results");
        }
        JSONObject json;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            json = new JSONObject();
            LogUtil.warn("ApiCallResult", "Resolve from execution result to JsonObject Time anomaly result：", jsonString, e);
        }
        // The text is kept as read even when parsing failed, so toString can differ from getJson.
        this.jsonString = jsonString;
        this.json = json;
        this.success = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
        // Any non-zero int reads back as true.
        dest.writeInt(success ? 1 : 0);
    }

    public static final Creator<ApiCallResult> CREATOR = new Creator<ApiCallResult>() {
        @Override
        public ApiCallResult createFromParcel(Parcel in) {
            return new ApiCallResult(in);
        }

        @Override
        public ApiCallResult[] newArray(int size) {
            return new ApiCallResult[size];
        }
    };

    @Override
    @NonNull
    public String toString() {
        return jsonString;
    }
}
