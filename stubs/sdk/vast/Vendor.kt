// Stands in for the ad SDK's (Obleno) VAST ad verification vendor, which no registry serves: the
// sensitive ad categories (comma-separated ids) that the vendor blocks.
package vast

class Vendor(val categories: List<Category>?) {
    class Category(val ids: String?)
}
