package vn.com.solleno.base.model.constant

// The datetime format that the API uses for datetime values.
const val API_PATTERN_INSTANT = "yyyy-MM-dd HH:mm:ss"
