/*
 * Turns a JSON history page into a ResultsContainer of UserHistoryItem subclasses. deserialize
 * copies the two counters, then walks the "results" array and passes each entry's "data" object to
 * the parse method chosen by its "type" string. Each parse method builds one item and appends it
 * to a shared list, so item order follows the JSON order, minus the bonus and promo-code entries
 * that their known-type checks reject. Every timestamp goes through the same ISO_INSTANT parse
 * with the system zone, then localDateTimeToDate. A missing required field or a malformed value
 * throws and aborts the whole page.
 */
package com.velvalix.app.model;

import com.google.gson.JsonParseException;

import app.presenter.AppUtilsKt;
import app.regex.StringUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public final class UserHistoryDeserializer implements JsonDeserializer<ResultsContainer<UserHistoryItem>> {
   /**
    * Expects a JSON object with integer totalResults and skippedResults and a results array whose
    * entries each hold a string type and a data object; an empty array yields a container with an
    * empty list.
    */
   @Override
   public ResultsContainer<UserHistoryItem> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      ResultsContainer container = new ResultsContainer<Object>(0, 0, null, 7, null);
      // Both counters are copied as they are and are never checked against how many items end up
      // in the list.
      container.setTotalResults(json.getAsJsonObject().getAsJsonPrimitive("totalResults").getAsInt());
      container.setSkippedResults(json.getAsJsonObject().getAsJsonPrimitive("skippedResults").getAsInt());
      List<UserHistoryItem> items = new ArrayList<>();

      // Each result carries its payload under "data"; the "type" decides how it is parsed
      for (JsonElement result : json.getAsJsonObject().getAsJsonArray("results")) {
         String type = result.getAsJsonObject().get("type").getAsString();
         JsonObject data = result.getAsJsonObject().getAsJsonObject("data");

         // These are separate ifs rather than an else chain, and a type that matches none of the
         // eight names adds no item and raises no error.
         if (StringUtils.equals(type, "payout", true)) {
            this.parsePayoutItem(data, items);
         }

         if (StringUtils.equals(type, "cashbackTicket", true)) {
            this.parseCashbackItem(data, items);
         }

         if (StringUtils.equals(type, "promoCode", true)) {
            this.parsePromoCodeItem(data, items);
         }

         if (StringUtils.equals(type, "bonus", true)) {
            this.parseBonusItem(data, items);
         }

         if (StringUtils.equals(type, "onlineCashbackTicket", true)) {
            this.parseOnlineCashbackItem(data, items);
         }

         if (StringUtils.equals(type, "bafindeduct", true)) {
            this.parseBalanceItem(data, items);
         }

         if (StringUtils.equals(type, "bcs+", true)) {
            this.parseBcspItem(data, items);
         }

         if (StringUtils.equals(type, "leaflet scanner", true)) {
            this.parseLeafletScannerItem(data, items);
         }
      }

      container.setResults(items);
      return container;
   }

   /**
    * Handles the bafindeduct type: id goes into the constructor, then amount, createdDate, the
    * optional modifiedDate and state are set in turn.
    */
   private final void parseBalanceItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("id");
      UserHistoryItemBalanceRemoval removal = new UserHistoryItemBalanceRemoval(element.getAsInt(), null, null, null, null, null);
      element = data.get("amount");
      removal.setAmount(element.getAsDouble());
      element = data.get("createdDate");
      String createdDate = element.getAsString();
      DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;
      // ISO_INSTANT reads a UTC instant such as one ending T00:00:00Z, and the zone override turns
      // it into wall-clock time in the device's default zone, so in a UTC+2 zone the LocalDateTime
      // reads 02:00.
      LocalDateTime time = LocalDateTime.parse(createdDate, formatter.withZone(ZoneId.systemDefault()));
      removal.setCreatedDate(AppUtilsKt.localDateTimeToDate(time));
      element = data.get("modifiedDate");
      // A JSON null leaves modifiedDate unset, but the key itself must be present: data.get
      // returns null for an absent key, that fails the instanceof test, and the parse below then
      // throws.
      if (!(element instanceof JsonNull)) {
         time = LocalDateTime.parse(data.get("modifiedDate").getAsString(), formatter.withZone(ZoneId.systemDefault()));
         removal.setModifiedDate(AppUtilsKt.localDateTimeToDate(time));
      }

      element = data.get("state");
      removal.setState(element.getAsString());
      items.add(removal);
   }

   /**
    * The item is built whole through its constructor from amount, createdDate, itemCount and
    * state; there is no id and no optional field, so all four keys are required.
    */
   private final void parseBcspItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("amount");
      double amount = element.getAsDouble();
      LocalDateTime time = LocalDateTime.parse(data.get("createdDate").getAsString(), DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault()));
      Date createdDate = AppUtilsKt.localDateTimeToDate(time);
      element = data.get("itemCount");
      int itemCount = element.getAsInt();
      element = data.get("state");
      String state = element.getAsString();
      items.add(new UserHistoryItemBcsp(itemCount, amount, createdDate, state));
   }

   /**
    * The bonus is parsed in full, then kept only if isBonusTypeKnown() accepts the bonusType read
    * from JSON; a bad value still throws before that check is reached.
    */
   private final void parseBonusItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("id");
      UserHistoryItemBonus bonus = new UserHistoryItemBonus(element.getAsInt(), null, null, null);
      element = data.get("amount");
      bonus.setAmount(element.getAsDouble());
      element = data.get("bonusType");
      bonus.setBonusType(element.getAsString());
      LocalDateTime time = LocalDateTime.parse(data.get("createdDate").getAsString(), DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault()));
      bonus.setCreatedDate(AppUtilsKt.localDateTimeToDate(time));
      if (bonus.isBonusTypeKnown()) {
         items.add(bonus);
      }

   }

   /**
    * rejectReason and modifiedDate may be JSON null, while freeText and cashbackTicketId may also
    * be missing entirely, because each of those two is guarded by has() before its null check.
    */
   private final void parseCashbackItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("id");
      UserHistoryItemCashback cashback = new UserHistoryItemCashback(element.getAsInt(), null, null, null, null, null, null, null, null, null, null);
      element = data.get("name");
      cashback.setName(element.getAsString());
      element = data.get("cashbackOfferId");
      cashback.setCashbackOfferId(element.getAsInt());
      element = data.get("state");
      cashback.setState(element.getAsString());
      element = data.get("amount");
      cashback.setAmount(element.getAsDouble());
      element = data.get("rejectReason");
      if (!(element instanceof JsonNull)) {
         element = data.get("rejectReason");
         cashback.setRejectReason(element.getAsString());
      }

      if (data.has("freeText")) {
         element = data.get("freeText");
         if (!(element instanceof JsonNull)) {
            element = data.get("freeText");
            cashback.setFreeText(element.getAsString());
         }
      }

      String createdDate = data.get("createdDate").getAsString();
      DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;
      LocalDateTime time = LocalDateTime.parse(createdDate, formatter.withZone(ZoneId.systemDefault()));
      cashback.setCreatedDate(AppUtilsKt.localDateTimeToDate(time));
      element = data.get("modifiedDate");
      if (!(element instanceof JsonNull)) {
         time = LocalDateTime.parse(data.get("modifiedDate").getAsString(), formatter.withZone(ZoneId.systemDefault()));
         cashback.setModifiedDate(AppUtilsKt.localDateTimeToDate(time));
      }

      if (data.has("cashbackTicketId")) {
         element = data.get("cashbackTicketId");
         if (!(element instanceof JsonNull)) {
            element = data.get("cashbackTicketId");
            cashback.setCashbackTicketId(element.getAsInt());
         }
      }

      items.add(cashback);
   }

   /**
    * Same shape as parseBcspItem, with the four fields passed straight to the leaflet-scanner
    * item's constructor.
    */
   private final void parseLeafletScannerItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("amount");
      double amount = element.getAsDouble();
      LocalDateTime time = LocalDateTime.parse(data.get("createdDate").getAsString(), DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault()));
      Date createdDate = AppUtilsKt.localDateTimeToDate(time);
      element = data.get("itemCount");
      int itemCount = element.getAsInt();
      element = data.get("state");
      String state = element.getAsString();
      items.add(new UserHistoryItemLeafletScanner(itemCount, amount, createdDate, state));
   }

   /**
    * Mirrors parseCashbackItem without cashbackTicketId; only freeText is guarded by has(), so the
    * rejectReason and modifiedDate keys must exist even when their values are null.
    */
   private final void parseOnlineCashbackItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("id");
      UserHistoryItemOnlineCashback cashback = new UserHistoryItemOnlineCashback(element.getAsInt(), null, null, null, null, null, null, null, null, null);
      element = data.get("name");
      cashback.setName(element.getAsString());
      element = data.get("cashbackOfferId");
      cashback.setCashbackOfferId(element.getAsInt());
      element = data.get("state");
      cashback.setState(element.getAsString());
      element = data.get("amount");
      cashback.setAmount(element.getAsDouble());
      element = data.get("rejectReason");
      if (!(element instanceof JsonNull)) {
         element = data.get("rejectReason");
         cashback.setRejectReason(element.getAsString());
      }

      if (data.has("freeText")) {
         element = data.get("freeText");
         if (!(element instanceof JsonNull)) {
            cashback.setFreeText(data.get("freeText").getAsString());
         }
      }

      String createdDate = data.get("createdDate").getAsString();
      DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;
      LocalDateTime time = LocalDateTime.parse(createdDate, formatter.withZone(ZoneId.systemDefault()));
      cashback.setCreatedDate(AppUtilsKt.localDateTimeToDate(time));
      element = data.get("modifiedDate");
      if (!(element instanceof JsonNull)) {
         time = LocalDateTime.parse(data.get("modifiedDate").getAsString(), formatter.withZone(ZoneId.systemDefault()));
         cashback.setModifiedDate(AppUtilsKt.localDateTimeToDate(time));
      }

      items.add(cashback);
   }

   /**
    * Payouts carry four timestamps: createdDate is required, while modifiedDate, payoutFailedDate
    * and submittedDate each stay unset when their value is JSON null, and all four get the same
    * zone conversion.
    */
   private final void parsePayoutItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("id");
      UserHistoryItemPayout payout = new UserHistoryItemPayout(element.getAsInt(), null, null, null, null, null, null, null);
      element = data.get("state");
      payout.setState(element.getAsString());
      element = data.get("amount");
      payout.setAmount(element.getAsDouble());
      element = data.get("failedReason");
      if (!(element instanceof JsonNull)) {
         element = data.get("failedReason");
         payout.setFailedReason(element.getAsString());
      }

      String createdDate = data.get("createdDate").getAsString();
      DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;
      LocalDateTime time = LocalDateTime.parse(createdDate, formatter.withZone(ZoneId.systemDefault()));
      payout.setCreatedDate(AppUtilsKt.localDateTimeToDate(time));
      element = data.get("modifiedDate");
      if (!(element instanceof JsonNull)) {
         time = LocalDateTime.parse(data.get("modifiedDate").getAsString(), formatter.withZone(ZoneId.systemDefault()));
         payout.setModifiedDate(AppUtilsKt.localDateTimeToDate(time));
      }

      element = data.get("payoutFailedDate");
      if (!(element instanceof JsonNull)) {
         time = LocalDateTime.parse(data.get("payoutFailedDate").getAsString(), formatter.withZone(ZoneId.systemDefault()));
         payout.setPayoutFailedDate(AppUtilsKt.localDateTimeToDate(time));
      }

      element = data.get("submittedDate");
      if (!(element instanceof JsonNull)) {
         time = LocalDateTime.parse(data.get("submittedDate").getAsString(), formatter.withZone(ZoneId.systemDefault()));
         payout.setSubmittedDate(AppUtilsKt.localDateTimeToDate(time));
      }

      items.add(payout);
   }

   /**
    * Promo codes nest a target object whose type is required and whose referenceId may be JSON
    * null, in which case the target holds a null Integer instead of a number.
    */
   private final void parsePromoCodeItem(JsonObject data, List<UserHistoryItem> items) {
      JsonElement element = data.get("id");
      UserHistoryItemPromoCode promoCode = new UserHistoryItemPromoCode(element.getAsInt(), null, null, null, null);
      element = data.get("name");
      promoCode.setName(element.getAsString());
      element = data.get("promoCode");
      promoCode.setPromoCode(element.getAsString());
      JsonObject targetJson = data.getAsJsonObject("target");
      PromoCodeCampaignTarget.Companion companion = PromoCodeCampaignTarget.Companion;
      String type = targetJson.get("type").getAsString();
      element = targetJson.get("referenceId");
      Integer referenceId;
      if (element instanceof JsonNull) {
         referenceId = null;
      } else {
         referenceId = targetJson.get("referenceId").getAsInt();
      }

      PromoCodeCampaignTarget target = new PromoCodeCampaignTarget(type, referenceId);
      promoCode.setTarget(target);
      LocalDateTime time = LocalDateTime.parse(data.get("createdDate").getAsString(), DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault()));
      promoCode.setCreatedDate(AppUtilsKt.localDateTimeToDate(time));
      // Targets that isKnownTargetType() rejects are dropped after parsing, so the entry adds
      // nothing to the list.
      if (target.isKnownTargetType()) {
         items.add(promoCode);
      }

   }
}
