// Stand-in for a configuration property entry: only passed along.
package config

class PropertyEntry
