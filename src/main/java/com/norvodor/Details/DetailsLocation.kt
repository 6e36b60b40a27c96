/*
 * Dealer contact data shown with a vehicle's details; telephone and mail are exposed as Java
 * fields.
 */
package com.norvodor.Details

class DetailsLocation(
    var title: String,
    var street: String,
    var houseNumber: String,
    var zipCode: String,
    var location: String,
    @JvmField var telephone: String,
    var fax: String,
    @JvmField var mail: String
)
