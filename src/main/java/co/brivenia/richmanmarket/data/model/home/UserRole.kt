package co.brivenia.richmanmarket.data.model.home

/** The stored user's roles are the profile's roles. */
typealias UserRole = co.brivenia.richmanmarket.data.model.home.profile.UserRole
