/*
 * Holds the signed-in user's account data as parsed and adds two client-side payout warning flags.
 * The flags start false and change only when initUserProfileWithConfiguration runs, so callers
 * must call it after parsing and again whenever a new Configuration arrives. No setters exist, so
 * every other field keeps its parsed value.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * The signed-in user's account as the API returns it. The payout warning flags are not sent: they
 * are worked out from the balance and the configuration's limits by
 * initUserProfileWithConfiguration.
 */
public class UserProfile {
    @Expose
    private String firstName;
    @Expose
    private String lastName;
    @Expose
    private String email;
    @Expose
    private String phoneNumber;
    @Expose
    private String gender;
    @Expose
    private Date birthDate;
    @Expose
    private String profilePictureUrl;
    @Expose
    private String customerSupportKey;
    /**
     * A null balance leaves both warning flags false.
     */
    @Expose
    private Double balance;
    @Expose
    private Double userLimit;
    @Expose
    private Date balanceRemovalDueDate;
    @Expose
    private Date scheduleDeleteDate;
    @Expose
    private Integer acceptedTermsVersion;
    /**
     * This is a primitive, so it reads false unless the data sets it.
     */
    @Expose
    private boolean showPayoutMessage;
    @Expose
    private boolean bcspEnabled;
    @Expose
    private String authenticationProvider;

    /**
     * These are written only by initUserProfileWithConfiguration and stay false until it runs.
     */
    private boolean payoutSoftWarningLimitReached;
    private boolean payoutHardWarningLimitReached;

    /** Sets the payout warning flags: a limit is reached when the balance is at least that limit. */
    public final void initUserProfileWithConfiguration(Configuration configuration) {
        // configuration must not be null, because calling its getters on null throws.
        Double soft = configuration.getPayoutSoftWarningLimit();
        Double hard = configuration.getPayoutHardWarningLimit();
        // Because && stops early, the null checks run before the comparison unboxes. A null
        // balance or limit therefore gives false instead of throwing. For example, balance 25.0
        // with soft 20.0 and hard 50.0 sets the soft flag true and leaves the hard flag false.
        payoutSoftWarningLimitReached = balance != null && soft != null && balance >= soft;
        payoutHardWarningLimitReached = balance != null && hard != null && balance >= hard;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getCustomerSupportKey() {
        return customerSupportKey;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getUserLimit() {
        return userLimit;
    }

    public Date getBalanceRemovalDueDate() {
        return balanceRemovalDueDate;
    }

    public Date getScheduleDeleteDate() {
        return scheduleDeleteDate;
    }

    public Integer getAcceptedTermsVersion() {
        return acceptedTermsVersion;
    }

    public boolean getShowPayoutMessage() {
        return showPayoutMessage;
    }

    public String getAuthenticationProvider() {
        return authenticationProvider;
    }

    public boolean isBcspEnabled() {
        return bcspEnabled;
    }

    public boolean isPayoutSoftWarningLimitReached() {
        return payoutSoftWarningLimitReached;
    }

    public boolean isPayoutHardWarningLimitReached() {
        return payoutHardWarningLimitReached;
    }
}
