/*
 * Holds the fields of one tracking event and turns them into the parameter list sent for its event
 * id. toParamArray picks a layout by comparing eventId with the ids in TrackingEvents. For the
 * price, transition and push-type events, a name list in AnalyticsEventSchema decides order and
 * length when it is set; otherwise a fixed order is used. Numbers carry an INT: or FLOAT: prefix
 * and text goes in bare. The transition branch reads, and may reset, the static fields of SMS.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android2d.igp.IgpConfig;

class EventData
{
  public int age;
  public int billingType;
  public String className;
  public String contentId = "";
  public int eventId;
  public int gender;
  public int iapAction;
  public int launchType;
  public String originalContentId = "";
  public int pnType;
  public String packName = "";
  public float pricePaid;
  public int pricePromoPercentage;
  public int purchaseLocation;
  public int quantityPromoPercentage;
  public int screenFrom;
  public int screenTo;
  /**
   * storeCertificate and transactionId start as null; where they are joined with an empty string,
   * a null becomes the text null, while the fixed price layout puts transactionId in as it is.
   */
  public String storeCertificate;
  public String transactionId;
  public int trialsNumber;
  public String currencyCode = "";
  /**
   * promotedGame defaults to N/A, the same placeholder the transition layouts use for missing
   * text.
   */
  public String promotedGame = "N/A";
  public String countryCode = "";
  public int profileType;

  /**
   * Returns null for any event id not handled below, so such events get no parameters; the one
   * index i is used by whichever loop runs.
   */
  public String[] toParamArray()
  {
    int i = 0;
    String[] params;
    if (this.eventId == TrackingEvents.priceEventId)
    {
      if (AnalyticsEventSchema.reservedNameListA == null)
      {
        // Fixed price layout of 13 values: billing type, country, currency, IAP action, profile
        // type, pack name, price, price promo, promoted game, location, quantity promo,
        // certificate and transaction id.
        params = new String[] { "INT:" + this.billingType, this.countryCode, this.currencyCode, "INT:" + this.iapAction, "INT:" + this.profileType, this.packName, "FLOAT:" + this.pricePaid, "INT:" + this.pricePromoPercentage, this.promotedGame, "INT:" + this.purchaseLocation, "INT:" + this.quantityPromoPercentage, "" + this.storeCertificate, this.transactionId };
      }
      else
      {
        // Fill the values in the order given by the configured name list
        params = new String[AnalyticsEventSchema.reservedNameListA.length];
        // Names match without regard to case, and a name that matches none is copied into its own
        // slot, so a list {PACK_NAME, extra} yields {packName, "extra"}.
        for (; i < AnalyticsEventSchema.reservedNameListA.length; i++)
        {
          // OFFLINE_PROFILE gets profileType without the INT: prefix, unlike the fixed layout, and
          // IGP_CODE comes from SmsModel rather than from this object.
          if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("COUNTRY_CODE"))
            params[i] = this.countryCode;
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("CURRENCY_CODE"))
            params[i] = this.currencyCode;
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("IAP_ACTION"))
            params[i] = ("INT:" + this.iapAction);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("PACK_NAME"))
            params[i] = this.packName;
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("original_content_id"))
            params[i] = this.originalContentId;
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("content_id"))
            params[i] = this.contentId;
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("PRICE_PAID"))
            params[i] = ("FLOAT:" + this.pricePaid);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("PRICE_PROMO_PERCENTAGE"))
            params[i] = ("INT:" + this.pricePromoPercentage);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("PURCHASE_LOCATION"))
            params[i] = ("INT:" + this.purchaseLocation);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("QUANTITY_PROMO_PERCENTAGE"))
            params[i] = ("INT:" + this.quantityPromoPercentage);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("STORE_CERTIFICATE"))
            params[i] = ("" + this.storeCertificate);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("TRANSACTION_ID"))
            params[i] = ("" + this.transactionId);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("OFFLINE_PROFILE"))
            params[i] = ("" + this.profileType);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("promoted_game"))
            params[i] = ("" + this.promotedGame);
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("IGP_CODE"))
            params[i] = ("" + SmsModel.getIgpCode());
          else if (AnalyticsEventSchema.reservedNameListA[i].equalsIgnoreCase("Billingtype"))
            params[i] = ("INT:" + this.billingType);
          else
            params[i] = AnalyticsEventSchema.reservedNameListA[i];
        }
      }
    }
    else if (this.eventId == TrackingEvents.screenEventId)
    {
      // Screen events carry only the trial count.
      params = new String[] { "INT:" + this.trialsNumber };
    }
    else if (this.eventId == TrackingEvents.transitionEventId)
    {
      // With sending off, the SMS fields are cleared first, so the name-list layout reports N/A
      // and 0 rather than values left from an earlier send.
      if (!SMS.smsSendEnabled)
      {
        SMS.smsLastBody = null;
        SMS.smsLastSender = null;
        SMS.smsBalance = 0;
        SMS.smsLimit = 0;
        SMS.smsRetryCount = 0;
      }
      if (AnalyticsEventSchema.reservedNameListB == null)
      {
        // When neither extended events nor the receiver flag is set, the seven-value placeholder
        // form is used whatever the send flag says.
        if ((IgpConfig.extendedEvents) || (SMS.smsReceiverRegistered))
        {
          if (SMS.smsSendEnabled)
          {
            if (IgpConfig.extendedEvents)
            {
              // Seven values: limit, last sender, last body, balance, retry count as plain text
              // without a prefix, then screen from and screen to.
              params = new String[] { "INT:" + SMS.smsLimit, SMS.smsLastSender, SMS.smsLastBody, "INT:" + SMS.smsBalance, "" + SMS.smsRetryCount, "INT:" + this.screenFrom, "INT:" + this.screenTo };
            }
            else
            {
              // The short form keeps only sender, body and the two screens.
              String[] shortParams = new String[4];
              shortParams[0] = SMS.smsLastSender;
              shortParams[1] = SMS.smsLastBody;
              shortParams[2] = ("INT:" + this.screenFrom);
              shortParams[3] = ("INT:" + this.screenTo);
              params = shortParams;
            }
          }
          else if (IgpConfig.extendedEvents)
            params = new String[] { "INT:0", "N/A", "N/A", "INT:0", "INT:0", "INT:" + this.screenFrom, "INT:" + this.screenTo };
          else
            params = new String[] { "N/A", "N/A", "INT:" + this.screenFrom, "INT:" + this.screenTo };
        }
        else
          params = new String[] { "INT:0", "N/A", "N/A", "INT:0", "INT:0", "INT:" + this.screenFrom, "INT:" + this.screenTo };
      }
      else
      {
        // Name-list form for transitions: a missing sender or body becomes N/A, and names not
        // known here are copied through as literal text.
        params = new String[AnalyticsEventSchema.reservedNameListB.length];
        for (; i < AnalyticsEventSchema.reservedNameListB.length; i++)
        {
          if (AnalyticsEventSchema.reservedNameListB[i].equalsIgnoreCase("feed_type"))
          {
            params[i] = ("INT:" + SMS.smsLimit);
          }
          else if (AnalyticsEventSchema.reservedNameListB[i].equalsIgnoreCase("igp_type"))
          {
            if (SMS.smsLastSender != null)
              params[i] = SMS.smsLastSender;
            else
              params[i] = "N/A";
          }
          else if (AnalyticsEventSchema.reservedNameListB[i].equalsIgnoreCase("promoted_game"))
          {
            if (SMS.smsLastBody != null)
              params[i] = SMS.smsLastBody;
            else
              params[i] = "N/A";
          }
          else if (AnalyticsEventSchema.reservedNameListB[i].equalsIgnoreCase("promoted_list"))
          {
            params[i] = ("INT:" + SMS.smsBalance);
          }
          else if (AnalyticsEventSchema.reservedNameListB[i].equalsIgnoreCase("promoted_position"))
          {
            params[i] = ("INT:" + SMS.smsRetryCount);
          }
          else if (AnalyticsEventSchema.reservedNameListB[i].equalsIgnoreCase("screen_from"))
          {
            params[i] = ("INT:" + this.screenFrom);
          }
          else if (AnalyticsEventSchema.reservedNameListB[i].equalsIgnoreCase("screen_to"))
          {
            params[i] = ("INT:" + this.screenTo);
          }
          else
          {
            params[i] = AnalyticsEventSchema.reservedNameListB[i];
          }
        }
      }
    }
    else if (this.eventId == TrackingEvents.purchaseEventId)
    {
      // Purchase events carry age and gender.
      params = new String[] { "INT:" + this.age, "INT:" + this.gender };
    }
    else if (this.eventId == TrackingEvents.eventIdNoTag)
    {
      if (AnalyticsEventSchema.reservedNameListC == null)
      {
        params = new String[] { "INT:" + this.pnType };
      }
      else
      {
        // Only pn_type entries are filled; any other slot in this array stays null, unlike the
        // price and transition lists, which copy unknown names.
        params = new String[AnalyticsEventSchema.reservedNameListC.length];
        for (; i < AnalyticsEventSchema.reservedNameListC.length; i++)
        {
          if (AnalyticsEventSchema.reservedNameListC[i].equalsIgnoreCase("pn_type"))
            params[i] = ("INT:" + this.pnType);
        }
      }
    }
    else
    {
      params = null;
    }
    return params;
  }

  public String toString()
  {
    // Readable dump of most fields in a fixed order, ending with a trailing separator; className
    // and the two content ids are left out.
    return "EventID:" + this.eventId + "; BillingType:" + this.billingType + "; CountryCode:" + this.countryCode + "; CurrencyCode:" + this.currencyCode + "; IAP_Action:" + this.iapAction + "; Price_paid:" + this.pricePaid + "; Store_Certificate:" + this.storeCertificate + "; Transaction_id:" + this.transactionId + "; Pack_name:" + this.packName + "; Purchase_location:" + this.purchaseLocation + "; Price_Promo_Percentage:" + this.pricePromoPercentage + "; Quantity_Promo_Percentage:" + this.quantityPromoPercentage + "; Trials_number:" + this.trialsNumber + "; Screen_from:" + this.screenFrom + "; Screen_to:" + this.screenTo + "; Age:" + this.age + "; Gender:" + this.gender + "; Promoted_game:" + this.promotedGame + "; launch_type:" + this.launchType + "; pn_type:" + this.pnType + "; profile_type:" + this.profileType + "; ";
  }
}
