package com.ldf.gulli.view.domain.model

/**
 * A single shared instance, so every use sees the same constructor arguments.
 */
object PartnersNewsletter : Newsletter(4, "newsletter_bons_plans")
