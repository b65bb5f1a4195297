/*
 * Submits an author application. Twelve profile fields from the constructor are put into one JSON
 * object and posted, and the user record in the response is written to the local store and
 * returned. Unlike the comment request, no field is checked for blankness here. org.json's put
 * with a null value removes that key, so null fields are simply absent from the body rather than
 * sent as JSON null.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.util.LogUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PostAuthorApplicationRequest extends BaseRequest<User> {

    private String name;
    private String gender;
    /**
     * Age is an int, so it always goes out as a JSON number, including 0 when the caller passes 0.
     */
    private int age;
    private String mobile;
    private String email;
    private String city;
    private String career;
    private String company;
    private String job;
    private String skills;
    private String introduction;
    private String photo;

    public PostAuthorApplicationRequest(Context context, String name, String gender, int age, String mobile, String email, String city, String career, String company, String job, String skills, String introduction, String photo, ExecuteCallback<User> executeCallback) {
        super(context, executeCallback);

        this.name = name;
        this.gender = gender;
        this.age = age;
        this.mobile = mobile;
        this.email = email;
        this.city = city;
        this.career = career;
        this.company = company;
        this.job = job;
        this.skills = skills;
        this.introduction = introduction;
        this.photo = photo;

        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/author/apply", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        // The request data travels in the JSON body from getRequestJson, so no form parameters are
        // built.
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public String getRequestJson() {
        JSONObject jo = new JSONObject();
        String json = null;
        try {
            jo.put("name", name);
            jo.put("gender", gender);
            jo.put("age", age);
            jo.put("mobile", mobile);
            jo.put("email", email);
            jo.put("city", city);
            jo.put("career", career);
            jo.put("company", company);
            jo.put("job", job);
            jo.put("skills", skills);
            jo.put("introduction", introduction);
            jo.put("photo", photo);

            // If any put throws, the error is logged and null is returned instead of a partly
            // filled body.
            json = jo.toString();
        } catch (JSONException e) {
            LogUtil.e(e.getMessage(), e);
        }

        return json;
    }

    @Override
    public User processSuccess(Header[] headers, String response) {
        UserManager userManager = new UserManager();
        // The callback receives the entity the manager stored from the raw response, not a
        // separately parsed copy.
        return userManager.insertOrReplaceWithJson(response);
    }
}
