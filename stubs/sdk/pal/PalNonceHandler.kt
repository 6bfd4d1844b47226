// Stands in for the ad SDK's (Obleno) PAL nonce handler, which no registry serves; the app never
// sets one (AdRequest.palNonceHandler always reads null).
package pal

interface PalNonceHandler
