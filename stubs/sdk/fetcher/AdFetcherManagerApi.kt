// Stands in for the ad SDK's (Obleno) VAST fetcher interface, which no registry serves.
package fetcher

interface AdFetcherManagerApi
