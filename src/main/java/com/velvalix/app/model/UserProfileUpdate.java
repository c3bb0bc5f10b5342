/*
 * Collects profile changes through chained with- calls, each of which sets one field and returns
 * the same instance. Calling a with- method with null resets that field to unset, so it is left
 * out like a field that was never set. The object is mutable, so reusing one instance for a second
 * update carries the earlier fields over.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.Date;

/** The profile fields to change, built with the with- methods; fields left null are not sent. */
public class UserProfileUpdate {
    @Expose private String firstName;
    @Expose private String lastName;
    @Expose private String gender;
    @Expose private String phoneNumber;
    @Expose private String profilePictureUrl;
    @Expose private Date birthDate;
    /**
     * This is an Integer rather than an int, so an untouched version stays null and is left out.
     */
    @Expose private Integer acceptedTermsVersion;

    public UserProfileUpdate withFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UserProfileUpdate withLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UserProfileUpdate withGender(String gender) {
        this.gender = gender;
        return this;
    }

    public UserProfileUpdate withPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public UserProfileUpdate withProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
        return this;
    }

    public UserProfileUpdate withBirthDate(Date birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public UserProfileUpdate withAcceptedTermsVersion(Integer acceptedTermsVersion) {
        this.acceptedTermsVersion = acceptedTermsVersion;
        return this;
    }

    /**
     * Returns null when withAcceptedTermsVersion was never called or was last called with null.
     */
    public Integer getAcceptedTermsVersion() {
        return acceptedTermsVersion;
    }
}
