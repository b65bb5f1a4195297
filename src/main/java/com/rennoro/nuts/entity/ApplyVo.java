/*
 * Carries the applicant form fields as public fields and lets Android pass them between components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, because Parcel reads are positional.
 */
package com.rennoro.nuts.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApplyVo implements Parcelable {
    public String name;
    public String gender;
    public int age;
    public String mobile;
    public String email;
    public String city;
    public String career;
    public String company;
    public String job;
    public String skills;
    public String introduction;
    public String photo;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel field for field. Adding or
        // moving a field on only one side shifts every later value.
        dest.writeString(name);
        dest.writeString(gender);
        // age is the only int among strings, so it must be written and read with the int calls at
        // this same position.
        dest.writeInt(age);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(city);
        dest.writeString(career);
        dest.writeString(company);
        dest.writeString(job);
        dest.writeString(skills);
        dest.writeString(introduction);
        dest.writeString(photo);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances, so it must stay public
     * static final.
     */
    public static final Creator<ApplyVo> CREATOR = new Creator<ApplyVo>() {
        @Override
        public ApplyVo createFromParcel(Parcel source) {
            ApplyVo result = new ApplyVo();
            result.name = source.readString();
            result.gender = source.readString();
            result.age = source.readInt();
            result.mobile = source.readString();
            result.email = source.readString();
            result.city = source.readString();
            result.career = source.readString();
            result.company = source.readString();
            result.job = source.readString();
            result.skills = source.readString();
            result.introduction = source.readString();
            result.photo = source.readString();
            return result;
        }

        @Override
        public ApplyVo[] newArray(int size) {
            return new ApplyVo[size];
        }
    };
}
