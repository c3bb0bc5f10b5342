package com.velvalix.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user info that the SevenPass sign-in service answers with: the subject id, the e-mail
 * address and whether it is verified, and the optional profile fields.
 */
public final class SevenPassUserInfo {
    @Expose
    @SerializedName("sub")
    private String sub;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("email_verified")
    private Boolean emailVerified;
    @Expose
    @SerializedName(value = "first_name", alternate = {"given_name"})
    private String firstName;
    @Expose
    @SerializedName(value = "last_name", alternate = {"family_name"})
    private String lastName;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("birthdate")
    private String birthdate;

    public String getSub() {
        return sub;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthdate() {
        return birthdate;
    }
}
