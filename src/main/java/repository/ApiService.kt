package repository

/**
 * The use cases' name for the portal's service (EcoApiService).
 */
typealias ApiService = EcoApiService
