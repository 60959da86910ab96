/*
 * Adds a typed payload, mapped by Gson from the JSON key "data", to the inherited status fields.
 */
package dratenia.app.com.bean;

import com.google.gson.annotations.SerializedName;

public class BaseBean<T> extends HttpStatus {

    @SerializedName("data")
    public T data;
}
