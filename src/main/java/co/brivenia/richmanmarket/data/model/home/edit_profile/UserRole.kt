package co.brivenia.richmanmarket.data.model.home.edit_profile

/** The edit-profile answer carries the same roles as the profile one. */
typealias UserRole = co.brivenia.richmanmarket.data.model.home.profile.UserRole
