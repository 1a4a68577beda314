#!/usr/bin/env bash
# Starts the Eclipse IDE workbench (Eclipse 4.27 from Maven Central) with every plug-in of this project.
#   ./eclipse.sh [WORKSPACE]               build, then start on WORKSPACE (default: ./workspace)
#   ./eclipse.sh --run BUNDLE/CLASS [...]  also run that Runnable on the UI thread, then close
#   ./eclipse.sh --test                    run the in-workbench tests (tests/) on a fresh workspace
#   --no-build                             use the jars already built (mvn package)
# Without a DISPLAY it starts Xvfb. The run's output goes to the console (-consoleLog).
set -eu
root=$(cd "$(dirname "$0")" && pwd)
host=$root/host/target/eclipse
build=1 test= run= data=$root/workspace
while [ $# -gt 0 ]; do
	case $1 in
	--no-build) build= ;;
	--test) test=1 run=labs.tests/labs.tests.AllTests data=$(mktemp -d) ;;
	--run) run=$2; shift ;;
	*) data=$1 ;;
	esac
	shift
done
[ -z "$build" ] || (cd "$root" && mvn -B -q -DskipTests package)

# Assemble the runtime once: the jars copied by host/pom.xml, osgi and launcher under their
# underscore names, and OSGi manifests made by bnd for the jars that have none (or a wrong one).
if [ ! -f "$host/plugins/.assembled" ]; then
	rm -rf "$host"; mkdir -p "$host/plugins" "$host/configuration"
	cp "$root"/host/target/dependency/*.jar "$host/plugins/"
	cd "$host/plugins"
	mv org.eclipse.osgi-3.18.300.jar org.eclipse.osgi_3.18.300.jar
	mv org.eclipse.equinox.launcher-1.6.400.jar org.eclipse.equinox.launcher_1.6.400.jar
	rm -f animal-sniffer-annotations-*.jar batik-shared-resources-*.jar
	while read -r jar bsn version exports; do
		printf 'Bundle-SymbolicName: %s\nBundle-Version: %s\nExport-Package: %s\nImport-Package: *;resolution:=optional\n-nouses: true\n' \
			"$bsn" "$version" "$(echo "$exports" | sed "s/,/;version=$version,/g;s/\$/;version=$version/")" > wrap.bnd
		java -jar "$root"/host/target/tools/biz.aQute.bnd-7.1.0.jar wrap -f -p wrap.bnd -o "${bsn}_$version.jar" "$jar"
		rm "$jar" wrap.bnd
	done <<-EOF
	batik-css-1.16.jar org.apache.batik.css 1.16.0 org.apache.batik.css.*
	batik-util-1.16.jar org.apache.batik.util 1.16.0 org.apache.batik.util.*
	batik-i18n-1.16.jar org.apache.batik.i18n 1.16.0 org.apache.batik.i18n.*
	batik-constants-1.16.jar org.apache.batik.constants 1.16.0 org.apache.batik.constants.*
	xmlgraphics-commons-2.7.jar org.apache.xmlgraphics 2.7.0 org.apache.xmlgraphics.*
	xml-apis-ext-1.3.04.jar org.w3c.dom.svg 1.3.4 org.w3c.dom.svg.*,org.w3c.dom.smil.*
	javax.inject-1.jar javax.inject 1.0.0 javax.inject
	jakarta.annotation-api-1.3.5.jar javax.annotation 1.3.5 javax.annotation.*
	commons-jxpath-1.3.jar org.apache.commons.jxpath 1.3.0 org.apache.commons.jxpath.*
	commons-io-1.3.1.jar org.apache.commons.io 1.3.1 org.apache.commons.io.*
	EOF
	touch .assembled
	cd "$root"
fi

# config.ini: every runtime jar, then the project's bundles (folders with a META-INF/MANIFEST.MF).
cd "$host/configuration"
find . -mindepth 1 -maxdepth 1 ! -name config.ini ! -name plugin_customization.ini -exec rm -rf {} +
bundles=()
for jar in "$host"/plugins/*.jar; do
	name=${jar##*/}
	case $name in
	org.eclipse.osgi_* | org.eclipse.equinox.launcher_*) continue ;;
	org.eclipse.equinox.common-* | org.apache.felix.scr-* | org.eclipse.equinox.event-*) name=$name@2:start ;;
	org.eclipse.core.runtime-*) name=$name@4:start ;;
	esac
	bundles+=("reference:file:$name")
done
for dir in "$root"/[0-9][0-9][0-9]_*/ "$root"/stubs/*/ "$root"/host/ ${test:+"$root"/tests/}; do
	[ -f "$dir/META-INF/MANIFEST.MF" ] || continue
	for jar in "$dir"target/*.jar; do
		case $dir in */host/) jar=$jar@4:start ;; esac
		bundles+=("reference:file:$jar")
	done
done
{
	(IFS=,; echo "osgi.bundles=${bundles[*]}")
	echo "osgi.bundles.defaultStartLevel=4"
	echo "eclipse.application=org.eclipse.ui.ide.workbench"
	echo "eclipse.pluginCustomization=$host/configuration/plugin_customization.ini"
	echo "eclipse.buildId=4.27-maven"
} > config.ini
printf 'org.eclipse.urischeme/skipAutoRegistration=true\norg.eclipse.ui.ide/SHOW_WORKSPACE_SELECTION_DIALOG=false\n' > plugin_customization.ini
cd "$root"

if [ -z "${DISPLAY:-}" ]; then
	Xvfb :99 -screen 0 1600x1000x24 -nolisten tcp >/dev/null 2>&1 &
	xvfb=$!
	trap 'kill $xvfb' EXIT
	export DISPLAY=:99
	sleep 1
fi

cmd=(java ${run:+-Dlabs.run="$run"} ${JAVA_OPTS:-}
	-jar "$host"/plugins/org.eclipse.equinox.launcher_1.6.400.jar
	-configuration "$host/configuration" -data "$data" -consoleLog)
if [ -z "$test" ]; then
	"${cmd[@]}"
	exit
fi
# Tests: the run fails when a project bundle did not resolve or a test failed (or none ran).
timeout 900 "${cmd[@]}" 2>&1 | tee "$data/run.log"
! grep -q '^UNRESOLVED bundle' "$data/run.log" && grep -Eq '^[1-9][0-9]* passed, 0 failed$' "$data/run.log"
