/*
 * One page of results read by Gson: items in pageList, plus the totalCount and typeId values
 * mapped by their JSON names.
 */
package dratenia.app.com.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListResultBean<T> {

    @SerializedName("pageList")
    public ArrayList<T> pageList;

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("typeId")
    public int typeId;
}
