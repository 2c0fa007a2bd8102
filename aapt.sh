#!/bin/bash
# Run by the pom in target/: unpacks every AAR of target/aars, joins its classes to target/classes,
# and makes R and resources.ap_ from src/main/res and the AARs' res with Debian's aapt.
# $1: the project folder, $2: framework-res.apk
set -e
mkdir -p aar classes generated-sources/r
res=() packages=()
for file in aars/*.aar; do
  aar=aar/$(basename "$file" .aar)
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d classes
  if [ -d "$aar/res" ]; then
    # aapt wants <item type="id" name="x"/> where some AARs write <id name="x"/>.
    [ -f "$aar/res/values/values.xml" ] && sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$aar/res/values/values.xml"
    res+=(-S "$aar/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  # androidx.cardview.R is the app's own file, with fixed ids.
  [ -n "$package" ] && [ "$package" != androidx.cardview ] && packages+=("$package")
done
aapt package -f -m -J generated-sources/r -F resources.ap_ -M "$1/src/main/AndroidManifest.xml" \
  -S "$1/src/main/res" "${res[@]}" --auto-add-overlay -I "$2" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
