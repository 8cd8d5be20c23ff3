/*
 * Mutable holder for product and purchase details as strings. It covers catalog fields such as
 * sku, title, price, currency, language, country and version, plus transaction fields such as
 * order id, user id, token, signature, package name and extra. Every field starts null. Setters
 * store the given value without checks, and getters return it unchanged.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class ProductInfo {

	/**
	 * Catalog description of the product.
	 */
	private String sku = null;
	private String title = null;
	private String description = null;
	private String price = null;
	private String currency = null;
	private String language = null;
	private String country = null;
	private String version = null;
	
	/**
	 * Details of a completed purchase.
	 */
	private String orderId = null;
	private String userId = null;
	private String token = null;
	private String signature = null;
	private String packageName = null;
	private String extra = null;

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}
	
	public String getCurrency() {
		return currency;
	}

	public String getLanguage() {
		return language;
	}

	public String getCountry() {
		return country;
	}

	public String getOrderId() {
		return orderId;
	}
	
	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}

	public String getSignature() {
		return signature;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getExtra() {
		return extra;
	}

	public String getVersion() {
		return version;
	}
}
