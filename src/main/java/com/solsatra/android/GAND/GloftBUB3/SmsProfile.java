/*
 * Stores profile properties in a String array of profileMax slots indexed by property number. A
 * multi-value set on slot 14 stores a ProductInfo keyed by sku, and on slot 2 an AppIdentity keyed
 * by id. For these two slots the array keeps only the selected key, and getPropertyPart reads a
 * field of the object it selects. Every other slot holds a plain string.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.util.HashMap;

public class SmsProfile
{
	/**
	 * PROFILE_LIMIT copies profileMax at class initialisation, so a later change to profileMax
	 * alters the bounds checks here but not PROFILE_LIMIT.
	 */
	public static int profileMax = 22;
	
	public static final int PROFILE_LIMIT = profileMax;
	/** the fields of a line of the standard profiles when it is read for the promo (DIGP) */
	public static final int OFFLINE_PROFILE_LIMIT = PROFILE_LIMIT;
	private String[] values;
	private HashMap simProfiles;
	private HashMap smsProfiles;
	
	public SmsProfile(String str)
	{
		values = new String[profileMax];
		simProfiles = new HashMap();
		smsProfiles = new HashMap();
		// The constructor argument fills slot 0, and the other slots start null.
		values[0] = str;
	}
	
	public String getPropertyPart(int i, int j)
	{
		String result = "";
		// An index at or above profileMax is logged and yields null.
		if(i >= profileMax)
		{
			AppUtils.log((new StringBuilder()).append("SMSProfile: property ").append(i).append(" exceeds PROFILE_MAX").toString());
			result = null;
		} else
		if(i == 14)
		{
			// j picks a product field: 0 sku, 1 title, 3 price, 7 version, 13 extra. For example,
			// j = 3 returns the price. A j outside 0 to 13 leaves result as "". If no product
			// matches the stored key, the method returns null.
			ProductInfo curProduct = (ProductInfo)simProfiles.get(values[14]);
			if(curProduct == null)
				return null;
			if(j == 0)
				result = curProduct.getSku();
			else
			if(j == 1)
				result = curProduct.getTitle();
			else
			if(j == 2)
				result = curProduct.getDescription();
			else
			if(j == 3)
				result = curProduct.getPrice();
			else
			if(j == 4)
				result = curProduct.getCurrency();
			else
			if(j == 5)
				result = curProduct.getLanguage();
			else
			if(j == 6)
				result = curProduct.getCountry();
			else
			if(j == 8)
				result = curProduct.getOrderId();
			else
			if(j == 9)
				result = curProduct.getUserId();
			else
			if(j == 10)
				result = curProduct.getToken();
			else
			if(j == 11)
				result = curProduct.getSignature();
			else
			if(j == 12)
				result = curProduct.getPackageName();
			else
			if(j == 13)
				result = curProduct.getExtra();
			else
			if(j == 7)
				result = curProduct.getVersion();
		} else
		if(i == 2)
		{
			// Only j = 0 (id) and j = 1 (version) are readable; any other j returns "". A key with
			// no entry returns null.
			AppIdentity app = (AppIdentity)smsProfiles.get(values[2]);
			if(app == null)
				return null;
	
			if(j == 0)
				result = app.getId();
			else
			if(j == 1)
				result = app.getVersion();
		} else
		if(i == 4)
			result = values[i];
		else
			result = values[i];
		
		// On every non-null result, including plain slots, '\200' becomes the euro sign and '\222'
		// a backquote.
		if(result != null)
			result = result.replace('\200', '\u20ac').replace('\222', '`');
		
		return result;
	}
	
	public void setProperties(int i, String str[])
	{
		if(i >= profileMax)
		{
			AppUtils.log((new StringBuilder()).append("SMSProfile: property ").append(i).append(" exceeds PROFILE_MAX").toString());
		} else
		if(str.length > 1)
		{
			if(i == 14)
			{
				String sku = str[0];
				String title = str[1];
				ProductInfo info = new ProductInfo();
				info.setSku(sku);
				info.setTitle(title);
				if(str.length > 2)
					info.setDescription(str[2]);
				if(str.length > 3)
					info.setPrice(str[3]);
				if(str.length > 4)
					info.setCurrency(str[4]);
				if(str.length > 5)
					info.setLanguage(str[5]);
				if(str.length > 6)
					info.setCountry(str[6]);
				if(str.length > 8)
					info.setOrderId(str[8]);
				if(str.length > 9)
					info.setUserId(str[9]);
				if(str.length > 10)
					info.setToken(str[10]);
				if(str.length > 11)
					info.setSignature(str[11]);
				if(str.length > 12)
					info.setPackageName(str[12]);
				if(str.length > 13)
					info.setExtra(str[13]);
				// The version is read from str[7] but set last, so shorter arrays skip it just
				// like the other optional fields.
				if(str.length > 7)
					info.setVersion(str[7]);
				// A product with the same sku replaces the earlier one and becomes the selected
				// product.
				simProfiles.put(sku, info);
				values[14] = sku;
			} else
			if(i == 2)
			{
				String id = str[0];
				String version = str[1];
				// Slot 2 needs at least five elements; indexes 2 to 4 are read without checks, and
				// a shorter array throws ArrayIndexOutOfBoundsException.
				String host = str[2];
				String url_port = str[3];
				String path_sms = str[4];
				AppIdentity app = new AppIdentity();
				app.setId(id);
				app.setVersion(version);
				app.setName(host);
				app.setUrl(url_port);
				app.setPath(path_sms);
				smsProfiles.put(id, app);
				// Only the first AppIdentity stored becomes current. Later ones join the map
				// without changing the selection.
				if(values[2] == null)
					values[2] = id;
			}
		} else
		{
			values[i] = str[0];
		}
	}
	
	/**
	 * A one-element array always takes setProperties' plain-string path, so for slots 14 and 2 it
	 * overwrites the selected key.
	 */
	public void setSingleProperty(int i, String str)
	{
		String temp[] = new String[1];
		temp[0] = str;
		setProperties(i, temp);
	}
	
	/**
	 * For slot 14 this is the selected sku, and for slot 2 the selected id.
	 */
	public String getProperty(int i)
	{
		return getPropertyPart(i, 0);
	}
	
	/**
	 * Other slots return null. For slot 14, an exception while converting the keys is logged and
	 * also yields null.
	 */
	public String[] getKeys(int i)
	{
		if(i == 14)
			try
			{
				return AppUtils.toStringArray(simProfiles.keySet().toArray());
			}
			catch(Exception e)
			{
				AppUtils.log(e);
			}
		else
		if(i == 2)
			return AppUtils.toStringArray(smsProfiles.keySet().toArray());
		return null;
	}
	
	public AppIdentity getCurrentSmsProfile()
	{
		return (AppIdentity)smsProfiles.get(values[2]);
	}
}
