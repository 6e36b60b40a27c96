/*
 * Mutable holder for one category: drawable resource, display label and link ID.
 */
package com.norvodor.Categories

class CategoryItem(@JvmField var image: Int, @JvmField var categorie: String, @JvmField var linkID: Int)
