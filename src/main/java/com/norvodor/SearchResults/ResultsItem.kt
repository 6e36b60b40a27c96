/*
 * Holds one vehicle from a search result, mostly as strings, filled once by one of two
 * constructors that differ only in whether a base64 image string is supplied. Fields marked
 * @JvmField are exposed to Java as plain fields, and the rest as ordinary properties. Mileage,
 * pre-tax price, net cash and rate are private and are read through getters that format the stored
 * text for German display. Mileage and both prices fall back to the raw text when it does not
 * parse, while rate only loses a ".00". The matching setters store text unchanged.
 */
package com.norvodor.SearchResults

import java.text.NumberFormat
import java.util.Locale

class ResultsItem {
    @JvmField
    var id: String
    @JvmField
    var mark: String
    var model: String
    var modelAlternative: String
    @JvmField
    var type: String
    @JvmField
    var autoBody: String
    private var km: String
    @JvmField
    var ez: String
    var fuel: String
    @JvmField
    var kw: String
    var color: String
    var image: String
    private var preTaxPrice: String
    private var netCash: String
    @JvmField
    var vat: String
    private var rate: String
    @JvmField
    var linkID: Int
    @JvmField
    var constructionYear: String
    @JvmField
    var hours: String
    var consumption: String
    var emission: String
    var efficiencyClass: String
    var pictures: Int

    constructor(
        id: String, mark: String, model: String, modelAlternative: String,
        type: String, autoBody: String, km: String, ez: String,
        fuel: String, kw: String, color: String,
        preTaxPrice: String, netCash: String, vat: String, rate: String,
        linkID: Int, constructionYear: String, hours: String, consumption: String,
        emission: String, efficiencyClass: String, pictures: Int, imageBase64: String
    ) {
        this.id = id
        this.mark = mark
        this.model = model
        this.modelAlternative = modelAlternative
        this.type = type
        this.autoBody = autoBody
        this.km = km
        this.ez = ez
        this.fuel = fuel
        this.kw = kw
        this.color = color
        // The image is kept as the base64 text passed in, while the other constructor leaves it
        // empty.
        image = imageBase64
        this.preTaxPrice = preTaxPrice
        this.netCash = netCash
        this.vat = vat
        this.rate = rate
        this.linkID = linkID
        this.constructionYear = constructionYear
        this.hours = hours
        this.consumption = consumption
        this.emission = emission
        this.efficiencyClass = efficiencyClass
        this.pictures = pictures
    }

    constructor(
        id: String, mark: String, model: String, modelAlternative: String,
        type: String, autoBody: String, km: String, ez: String,
        fuel: String, kw: String, color: String, preTaxPrice: String, netCash: String, vat: String,
        rate: String, linkID: Int, constructionYear: String, hours: String,
        consumption: String, emission: String, efficiencyClass: String, pictures: Int
    ) {
        this.id = id
        this.mark = mark
        this.model = model
        this.modelAlternative = modelAlternative
        this.type = type
        this.autoBody = autoBody
        this.km = km
        this.ez = ez
        this.fuel = fuel
        this.kw = kw
        this.color = color
        // Without an image argument, image is the empty string.
        image = ""
        this.preTaxPrice = preTaxPrice
        this.netCash = netCash
        this.vat = vat
        this.rate = rate
        this.linkID = linkID
        this.constructionYear = constructionYear
        this.hours = hours
        this.consumption = consumption
        this.emission = emission
        this.efficiencyClass = efficiencyClass
        this.pictures = pictures
    }

    // Kilometres with German grouping, raw value if not a number
    fun getKm(): String {
        return try {
            val df = NumberFormat.getInstance(Locale.GERMANY)
            // toInt accepts only whole numbers within Int range, so "123456" becomes "123.456",
            // while "123456.7" or "3000000000" throw and the raw text is returned.
            df.format(km.toInt())
        } catch (e: Exception) {
            km
        }
    }

    fun setKm(km: String) {
        this.km = km
    }

    fun getPreTaxPrice(): String {
        return try {
            val df = NumberFormat.getCurrencyInstance(Locale.GERMANY)
            df.format(preTaxPrice.toDouble())
        } catch (e: Exception) {
            preTaxPrice
        }
    }

    fun setPreTaxPrice(preTaxPrice: String) {
        this.preTaxPrice = preTaxPrice
    }

    fun getNetCash(): String {
        return try {
            val df = NumberFormat.getCurrencyInstance(Locale.GERMANY)
            // Net cash goes through the same parsing and German currency formatting as the pre-tax
            // price.
            df.format(netCash.toDouble())
        } catch (e: Exception) {
            netCash
        }
    }

    fun setNetCash(netCash: String) {
        this.netCash = netCash
    }

    fun getRate(): String {
        // A plain text replacement with no parsing, so "199.00" reads as "199" while "199.50" is
        // returned unchanged.
        return rate.replace(".00", "")
    }

    fun setRate(rate: String) {
        this.rate = rate
    }
}
